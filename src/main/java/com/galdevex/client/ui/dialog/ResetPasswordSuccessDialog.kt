/*
 * Tip dialog shown after a password reset that supplies its title, tip and button text to
 * TipDialog and finishes the host activity once dismissed.
 */
package com.galdevex.client.ui.dialog

import android.view.View

class ResetPasswordSuccessDialog : TipDialog() {

    override fun initView(view: View) {
        super.initView(view)
        addOnDismissListener {
            requireActivity().finish()
        }
    }

    override fun getTitleStr(): String {
        return "重置密码成功"
    }

    override fun getTipStr(): String {
        return "请牢记您的新密码"
    }

    override fun getBtnStr(): String {
        return "知道了"
    }
}
