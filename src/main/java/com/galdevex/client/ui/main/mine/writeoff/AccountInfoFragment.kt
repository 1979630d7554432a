/*
 * Shows the user's balance and number of ongoing activities before account closure, and enables
 * the next step only when both are zero. initData requests the balance. Its success handler stores
 * the amount and only then requests ongoing activities. That handler sets the count and the button
 * state. The next button opens WriteOffActivity with state 1 and then backs out of the host. The
 * two items open other screens.
 */
package com.galdevex.client.ui.main.mine.writeoff

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.databinding.FragmentAccountInfoBinding
import com.galdevex.client.ui.activity.manager.ManagerActivity
import com.galdevex.client.ui.contact.ExclusiveActivity
import com.galdevex.client.utils.setEnableState
import com.galdevex.client.viewmodel.AccountInfoViewModel
import com.galdevex.client.viewmodel.AppViewModel
import kotlin.jvm.JvmStatic

class AccountInfoFragment : BaseVMFragment<AccountInfoViewModel>(R.layout.fragment_account_info) {

    private val mBinding: FragmentAccountInfoBinding by FragmentBindingDelegate(FragmentAccountInfoBinding::class.java)
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java)
    }
    /**
     * Balance shared between the two observers. It is null when the server returns null and is
     * treated as zero in both the display and the enable check.
     */
    private var mMoney:Double? = 0.0
    companion object {
        @JvmStatic
        fun newInstance() = AccountInfoFragment()
    }

    override fun initView() {
        mBinding.btnNext.setOnClickListener {
            Intent(requireActivity(),WriteOffActivity::class.java).run {
                putExtra("write_off_state",1)
                startActivity(this)
            }
            activity?.onBackPressed()
        }
        mBinding.item2.setOnClickListener {
            startActivity(Intent(requireActivity(),ManagerActivity::class.java))
        }
        mBinding.item1.setOnClickListener {
            startActivity(Intent(requireActivity(),ExclusiveActivity::class.java))
        }
    }

    override fun startObserve() {
        mViewModel.balanceLiveData.observe(this,object : BaseObserver<String>{
            override fun onLoading() {

            }

            override fun onSuccess(t: String?, msg: String?) {
                // For example, "12.5" becomes 12.5 and displays as 12.5元. The activity query is
                // chained here so that mMoney is set before the enable check runs.
                mMoney = t?.toDouble()
                mBinding.amount.text = "${mMoney?:0.0}元"
                mViewModel.getGoingActivity(appViewModel.getUserId(),1)
            }

            override fun onError(t: String?, msg: String?) {
                showToast(msg)
            }

        })
        mViewModel.onGoingLiveData.observe(this,object : BaseObserver<List<ActivityInfo>>{
            override fun onLoading() {

            }

            override fun onSuccess(t: List<ActivityInfo>?, msg: String?) {
                val size = if (t.isNullOrEmpty())0 else t.size
                mBinding.actNum.text = "${size}个"
                // Enabled only when the balance is 0.0 and there are no activities. A balance of
                // 0.0 with 2 activities, or 5.0 with none, keeps the button disabled.
                mBinding.btnNext.setEnableState((mMoney ?: 0.0)==0.0&&size==0)
            }

            override fun onError(t: List<ActivityInfo>?, msg: String?) {
                showToast(msg)
            }

        })
    }

    override fun initData() {
        mViewModel.getBalance(appViewModel.getUserId())
    }

    override fun providerVMClass() = AccountInfoViewModel::class.java
}
