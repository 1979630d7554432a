/*
 * Bottom sheet that gathers a nickname, a phone and one status option as a clue filter. commit
 * posts them to the activity-scoped ClueViewModel and to the optional listener, then closes.
 * startObserve reads the same LiveData, so reopening the dialog refills the last committed filter.
 * The grid's selection is the adapter's selectItem, where -1 means none.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.bean.ClueFilterStatus
import com.galdevex.client.databinding.DialogClueFilterBinding
import com.galdevex.client.viewmodel.ClueViewModel

//线索筛选弹窗
class ClueFilterDialog() : BaseBottomDialogFragment() {

    val mAdapter by lazy { ClueFilterAdapter() }
    /**
     * Scoped to the activity rather than the dialog, so the filter outlives each dialog instance.
     */
    private val mViewModel by lazy { ViewModelProvider(requireActivity())[ClueViewModel::class.java] }
    lateinit var mBinding: DialogClueFilterBinding
    private var confirmClick: ((Nick: String?, phone: String?, status: Int?) -> Unit)? = null
    override fun getLayoutResId(): Int {
        return R.layout.dialog_clue_filter
    }

    companion object {
        fun newInstance(): ClueFilterDialog {
            return ClueFilterDialog()

        }
    }


    fun setConfirmClickListener(confirmClick: (Nick: String?, phone: String?, status: Int?) -> Unit): ClueFilterDialog {
        this.confirmClick = confirmClick
        return this
    }

    override fun initData() {
    }

    override fun initView(view: View) {
        mBinding = DialogClueFilterBinding.bind(view)
        mBinding.btn1.clickWithTrigger {
            dismiss()
        }
        mBinding.btn2.clickWithTrigger {
            commit()
        }
        mBinding.reset.clickWithTrigger {
            reset()
        }

        startObserve()
        setupList()
    }

    fun commit() {

        // An empty field gives an empty string, so nick and phone reach listeners as "" rather
        // than null.
        val nick = mBinding.etNickname.text.toString()

        val phone = mBinding.etPhone.text.toString()

        // Converts the chosen option's string id to a number, e.g. id "2" gives 2; with no
        // selection the status is null.
        val status = if (mAdapter.selectItem != -1) {
            mAdapter.getItem(mAdapter.selectItem)?.id?.toInt()

        } else {
            null
        }

        // postValue delivers later on the main thread, so the callback below runs before observers
        // see the new filter.
        mViewModel.clueFilterLiveData.postValue(
            ClueFilterStatus(
                nick,
                phone,
                status
            )
        )

        confirmClick?.invoke(nick, phone, status)

        dismiss()
    }

    fun startObserve() {

        mViewModel.clueFilterLiveData.observe(this) {
            mBinding.etNickname.setText(it.nick)
            mBinding.etPhone.setText(it.phone)
            // Matches by string: state 2 becomes "2", and the row whose id equals it is selected;
            // if no row matches, the previous selection stays.
            if (it.state != null) {
                val id = it.state.toString()
                mAdapter.data.forEachIndexed { index, clueFilter ->
                    if (id == clueFilter?.id) {
                        mAdapter.selectItem = index
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Clears only the form and posts nothing, so the shared filter keeps its value until the next
     * commit.
     */
    fun reset() {
        mBinding.etNickname.setText(null)
        mBinding.etPhone.setText(null)
        mAdapter.selectItem = -1
        mAdapter.notifyDataSetChanged()
    }

    fun setupList() {
        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
            setHasFixedSize(true)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectItem = position
            mAdapter.notifyDataSetChanged()
        }
    }

}
