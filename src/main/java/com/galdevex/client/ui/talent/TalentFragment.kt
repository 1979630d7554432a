/*
 * Loads the current user's talent tasks and draws one progress row per task, each with a gradient
 * taken from five colour pairs. The confirm button reports the talent for the same user. The
 * fragment watches two LiveData streams on the shared TalentViewModel. The condition stream
 * rebuilds the rows. The report stream shows loading, then either moves the hosting TalentActivity
 * to its state screen or shows the error message.
 */
package com.galdevex.client.ui.talent

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.TalentTaskBean
import com.galdevex.client.databinding.FragmentTalentBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.TalentViewModel
import com.galdevex.client.widget.TalentConditionView

class TalentFragment : BaseVMFragment<TalentViewModel>(R.layout.fragment_talent) {

    private val binding: FragmentTalentBinding by FragmentBindingDelegate(FragmentTalentBinding::class.java)

    /**
     * Built with the application instance as its ViewModelStoreOwner, so every screen that does
     * the same gets the same AppViewModel. Here it supplies only the user id.
     */
    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    override fun providerVMClass() = TalentViewModel::class.java

    /**
     * The view model is requested through the hosting activity rather than this fragment.
     */
    override fun providerOwner(): ViewModelStoreOwner = requireActivity()

    override fun initView() {

    }

    override fun initListener() {
        binding.btnOK.clickWithTrigger {
            mViewModel.reportTalent(appViewModel.getUserId())
        }
    }

    override fun initData() {
        mViewModel.getTalentTask(appViewModel.getUserId())
    }

    override fun startObserve() {
        mViewModel.conditionLiveData.observe(this, object : BaseObserver<List<TalentTaskBean>> {
            private val startColors = arrayOf("#7BF9D9", "#CCD5FD", "#FFD592", "#FFA3D1", "#A6E4FF")
            private val endColors = arrayOf("#50D6D3", "#91A4FA", "#FCA67A", "#FC86A3", "#81C1FF")

            override fun onLoading() {
            }

            override fun onSuccess(t: List<TalentTaskBean>?, msg: String?) {
                // Clearing first lets a later emission rebuild the list without duplicating rows.
                binding.conditionGroup.removeAllViews()
                // the colour only moves on after a task that has a target number
                var colorCount = 0
                t?.forEachIndexed { index, talentTaskBean ->
                    val talentConditionView = TalentConditionView(requireContext())
                    talentConditionView.setName(talentTaskBean.projectName)
                    // The shown number is 1-based and counts every task, including those with no
                    // target.
                    talentConditionView.setIndexStr("${index + 1}")
                    val number = talentTaskBean.currentNumber
                    val total = talentTaskBean.satisfactionNumber
                    // For example, with targets 3, 0 and 5, the tasks use colours 0, 1 and 1,
                    // because the zero-target task does not advance the count. The modulo wraps
                    // after five counted tasks, matching the five entries in each colour array.
                    val colorIndex = colorCount % 5
                    talentConditionView.setProgress(
                        number,
                        total,
                        startColors[colorIndex],
                        endColors[colorIndex]
                    )
                    if (talentTaskBean.satisfactionNumber > 0) {
                        colorCount++
                    }
                    binding.conditionGroup.addView(talentConditionView)
                }
                // The button becomes visible after any successful response, even when the list is
                // null or empty.
                binding.btnOK.visibility = View.VISIBLE
            }

            override fun onError(t: List<TalentTaskBean>?, msg: String?) {
                showToast(msg)
            }
        })

        mViewModel.reportLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                (requireActivity() as TalentActivity).goStateFragment()
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }
}
