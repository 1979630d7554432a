/*
 * Shows a guide dialog that asks the user to log in. The close button only dismisses it. The login
 * button hands the context to the application's checkLogin and then dismisses.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.DialogGuideLoginBinding

class GuideLoginDialog : BaseDialogFragment() {
    private lateinit var binding: DialogGuideLoginBinding
    override fun getLayoutResId() = R.layout.dialog_guide_login

    override fun initView(view: View) {
        binding = DialogGuideLoginBinding.bind(view)
        binding.btnClose.clickWithTrigger {
            dismiss()
        }
        binding.btnLogin.clickWithTrigger {
            // requireContext() is read here, before dismiss() runs.
            ClientApplication.instant.checkLogin(requireContext())
            dismiss()
        }
    }

    override fun initData() {
    }

    /**
     * Answers false to the base dialog's outside-touch query, so the two buttons are left as the
     * ways to close it.
     */
    override fun canCanceledOnTouchOutside() = false
}
