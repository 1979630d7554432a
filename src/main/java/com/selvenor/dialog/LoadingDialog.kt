/*
 * Loading dialog built on the dialog_loading layout; it reports that a touch outside must not
 * cancel it and needs no view or data setup.
 */
package com.selvenor.dialog

import android.view.View
import com.selvenor.R
import com.selvenor.base.BaseDialogFragment

/**
 * 加载对话框
 */
class LoadingDialog : BaseDialogFragment() {
    override fun canCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_loading
    }

    override fun initView(view: View) {

    }

    override fun initData() {

    }
}
