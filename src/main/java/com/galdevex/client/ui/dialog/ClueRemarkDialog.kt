/*
 * Bottom sheet for writing a remark on a clue and optionally picking one remark option.
 * newInstance stores the existing remark and status in the arguments. initView reads them into
 * fields and initData writes them into the form, so initData relies on initView having run first.
 * On confirm, the text and the picked option's id go to the listener, then the dialog closes.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.base.BaseBottomDialogFragment
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogClueRemarkBinding

//备注弹窗
class ClueRemarkDialog : BaseBottomDialogFragment() {


    val mAdapter by lazy { ClueRemarkAdapter() }
    lateinit var mBinding: DialogClueRemarkBinding
    private var mRemark: String? = null
    private var mStatus: String? = null

    private var confirmClick: ((status: String, id: String?) -> Unit)? = null
    override fun getLayoutResId(): Int {
        return R.layout.dialog_clue_remark
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Either value may be null; a null value leaves that part of the form untouched.
         */
        fun newInstance(remark: String?, status: String?): ClueRemarkDialog {
            val remarkDialog = ClueRemarkDialog()
            val args = Bundle().apply {
                putString(ARG_PARAM1, remark)
                putString(ARG_PARAM2, status)
            }
            remarkDialog.arguments = args
            return remarkDialog
        }
    }


    fun setConfirmClickListener(confirmClick: (status: String, id: String?) -> Unit): ClueRemarkDialog {
        this.confirmClick = confirmClick
        return this
    }

    override fun initData() {
        mRemark?.let {
            mBinding.etRemark.setText(it)
        }
        mStatus?.let {
            // The status string is used directly as a row position, so "1" selects the second row.
            mAdapter.selectItem = it.toInt()
            mAdapter.notifyDataSetChanged()
        }

    }

    override fun initView(view: View) {
        mBinding = DialogClueRemarkBinding.bind(view)
        mRemark = arguments?.getString(ARG_PARAM1)
        mStatus = arguments?.getString(ARG_PARAM2)
        mBinding.btn1.setOnClickListener {
            dismiss()
        }

        mBinding.btn2.setOnClickListener {
            commit()
        }

        setupList()
    }

    fun commit() {

        // Despite its name, this holds the remark text, which is passed as the status argument.
        val status = mBinding.etRemark.text.toString()

        // With nothing picked and blank text the dialog just closes and the callback does not
        // fire.
        if (mAdapter.selectItem == -1) {
            if (status.isBlank()) {
                dismiss()
                return
            }

        }

        // With an option picked but blank text, the callback still fires with a blank remark.
        val idx = if (mAdapter.selectItem != -1) {
            mAdapter.getItem(mAdapter.selectItem)?.id
        } else {
            null
        }
        confirmClick?.invoke(status, idx)
        dismiss()
    }


    fun setupList() {
        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
            setHasFixedSize(true)
        }
        // A tap only moves the highlight; nothing is sent until commit.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectItem = position
            mAdapter.notifyDataSetChanged()
        }
    }
}
