/*
 * A password-reset step: the user types a new password twice, and the fragment asks
 * ResetPasswordViewModel to update the password, then reports progress and outcome. newInstance
 * stores the caller's values in the arguments bundle, and onCreate reads them back into fields
 * before any listener can fire. The finish button validates the input and calls updatePassword.
 * The observer on resetLiveData turns each request state into a loading indicator, a success
 * dialog or an error toast.
 */
package com.galdevex.client.ui.setting.password.reset

import android.os.Bundle
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickWithTrigger
import com.solvinia.entity.Password
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentResetPassword2Binding
import com.galdevex.client.ui.dialog.ResetPasswordSuccessDialog
import com.galdevex.client.viewmodel.ResetPasswordViewModel

/**
 * These keys must match between newInstance, which writes the bundle, and onCreate, which reads
 * it.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ResetPasswordFragment2 : BaseVMFragment<ResetPasswordViewModel>(R.layout.fragment_reset_password2) {

    /**
     * Stays null if the fragment is created without arguments, and is passed unchanged to
     * updatePassword.
     */
    private var param1: String? = null

    private var param2: String? = null

    private val binding: FragmentResetPassword2Binding by FragmentBindingDelegate(
        FragmentResetPassword2Binding::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, both fields stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.edtPassword.bindCleanView(binding.btnDelete)

        binding.edtPasswordAgain.bindCleanView(binding.btnDeleteAgain)

        // Only the first entry goes through legal; the second only has to match it. If legal
        // fails, no request is sent.
        binding.btnFinished.clickWithTrigger {
            val password = Password(binding.edtPassword.text.toString())
            val passwordAgain = Password(binding.edtPasswordAgain.text.toString())
            if (password.legal(requireContext())) {
                if (password != passwordAgain) {
                    showToast(R.string.input_register_password_different)
                    // A mismatch stops here, so updatePassword is never called with unconfirmed
                    // input.
                    return@clickWithTrigger
                }
                mViewModel.updatePassword(param1, password.value, 3)
            }
        }
    }

    override fun startObserve() {
        // Loading shows the spinner; success and error both hide it first, then show the dialog or
        // the server message.
        mViewModel.resetLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showSuccessDialog()
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    private fun showSuccessDialog() {
        // The dialog is added to this fragment's child manager with the tag "success".
        ResetPasswordSuccessDialog().show(childFragmentManager, "success")
    }

    override fun providerVMClass(): Class<ResetPasswordViewModel> =
        ResetPasswordViewModel::class.java

    companion object {
        /**
         * Puts param1 and a possibly null param2 into the arguments bundle, so onCreate can read
         * them back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String?) =
            ResetPasswordFragment2().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
