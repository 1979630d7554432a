/*
 * Dialog that congratulates the user on the points earned. newInstance stores the amount in the
 * arguments bundle under "integral", and initView reads it back to build the message. The OK
 * button stores 500L under R.id.triggerDelayKey and closes the dialog when clickEnable() allows.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.View
import com.selvenor.R
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickEnable
import com.selvenor.utils.fromHTML
import com.galdevex.client.databinding.DialogSignInSuccessBinding

class SignInSuccessDialog : BaseDialogFragment() {
    private lateinit var binding: DialogSignInSuccessBinding

    override fun getLayoutResId(): Int = com.galdevex.client.R.layout.dialog_sign_in_success

    override fun initView(view: View) {
        binding = DialogSignInSuccessBinding.bind(view)
        binding.btnOK.setTag(R.id.triggerDelayKey, 500L)
        binding.btnOK.setOnClickListener {
            if (it.clickEnable()) {
                dismiss()
            }
        }

        // Falls back to "0" when the bundle lacks the key.
        val integral = arguments?.getString("integral", "0")
        // For newInstance("30") this renders 恭喜获得30积分, with the amount and unit in #FF842F.
        binding.tv.text = fromHTML("恭喜获得<font color='#FF842F'>${integral}积分</font>")
    }

    override fun initData() {
    }

    /**
     * Returns false to the base class's touch-outside hook, leaving OK as the intended way to
     * close.
     */
    override fun canCanceledOnTouchOutside(): Boolean = false

    companion object {
        fun newInstance(integral: String): SignInSuccessDialog {
            val dialog = SignInSuccessDialog()
            val bundle = Bundle()
            bundle.putString("integral", integral)
            dialog.arguments = bundle
            return dialog
        }
    }
}
