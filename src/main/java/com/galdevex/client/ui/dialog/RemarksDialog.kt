/*
 * Bottom sheet for editing a remark. The starting text arrives as a fragment argument and fills
 * the edit field. btn1 closes without reporting, while btn2 passes the current text to the
 * listener before closing.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.View
import com.selvenor.base.BaseBottomDialogFragment
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogRemarksLayoutBinding

class RemarksDialog : BaseBottomDialogFragment() {
    private var confirmClick: ((String) -> Unit)? = null
    lateinit var mBinding: DialogRemarksLayoutBinding

    companion object {
        private const val ARG_PARAM1 = "param1"

        fun newInstance(param1: String?): RemarksDialog {
            val fragment = RemarksDialog()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns this so the listener can be chained onto newInstance.
     */
    fun setConfirmClickListener(confirmClick: (String) -> Unit): RemarksDialog {
        this.confirmClick = confirmClick
        return this
    }

    override fun initView(view: View) {
        mBinding = DialogRemarksLayoutBinding.bind(view)
        // A missing argument yields null, which leaves the field empty.
        mBinding.etRemark.setText(arguments?.getString(ARG_PARAM1))
        mBinding.btn1.setOnClickListener {
            dismiss()
        }
        mBinding.btn2.setOnClickListener {
            val editable = mBinding.etRemark.text.toString()
            // The text is passed even when empty; if no listener was set, nothing is reported but
            // the dialog still closes.
            confirmClick?.invoke(editable)
            dismiss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_remarks_layout
    }

    override fun initData() {
    }

}
