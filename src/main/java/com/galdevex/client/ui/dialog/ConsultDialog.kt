/*
 * Bottom sheet that hosts a consult view and relays its events. The view's callback goes to the
 * confirm listener, and its close button dismisses the dialog and then calls the close listener.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.base.BaseBottomDialogFragment
import com.galdevex.client.R
import com.galdevex.client.bean.ConsultInfo
import com.galdevex.client.databinding.DialogConsultLayoutBinding

class ConsultDialog() : BaseBottomDialogFragment() {
    lateinit var mBinding: DialogConsultLayoutBinding
    private var confirmClick: ((item: ConsultInfo) -> Unit)? = null
    private var closeClick: (() -> Unit)? = null
    override fun getLayoutResId(): Int = R.layout.dialog_consult_layout

    fun setConfirmClickListener(confirmClick: (consultInfo: ConsultInfo) -> Unit): ConsultDialog {
        this.confirmClick = confirmClick
        return this
    }

    fun setOnCloseListener(close: () -> Unit): ConsultDialog {
        this.closeClick = close
        return this
    }

    override fun initData() {
    }

    override fun initView(view: View) {
        mBinding = DialogConsultLayoutBinding.bind(view)
        // Choosing an item does not dismiss the dialog; closing is left to the caller or the close
        // button.
        mBinding.consultView.setCallBack {
            confirmClick?.invoke(it)
        }
        mBinding.consultView.closeView.setOnClickListener {
            dismiss()
            closeClick?.invoke()
        }
    }
}
