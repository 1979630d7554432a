/*
 * Second step of a password change form: it reads a new password and its repeat, checks the first
 * with Password.legal, and asks ResetPasswordViewModel.updatePassword to apply it for the account
 * passed as param1. newInstance packs the string arguments into the fragment's Bundle, and
 * onCreate reads them back, so param1 stays null if the fragment is built any other way. The
 * result arrives through resetLiveData, which startObserve observes. It toggles the loading
 * indicator and ends either in a success dialog or in a toast with the error message.
 */
package com.galdevex.client.ui.setting.password.change

import android.os.Bundle
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickEnable
import com.solvinia.entity.Password
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentChangePassword2Binding
import com.galdevex.client.ui.dialog.ResetPasswordSuccessDialog
import com.galdevex.client.viewmodel.ResetPasswordViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ChangePasswordFragment2 : BaseVMFragment<ResetPasswordViewModel>(R.layout.fragment_change_password2) {
    private val binding by FragmentBindingDelegate(FragmentChangePassword2Binding::class.java)
    private var param1: String? = null
    private var param2: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String?) =
            ChangePasswordFragment2().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.edtPassword.bindCleanView(binding.btnDelete)
        binding.edtPasswordAgain.bindCleanView(binding.btnDeleteAgain)
        binding.btnFinished.apply {
            // Minimum delay between accepted clicks, read by clickEnable()
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (binding.btnFinished.clickEnable()) {
                    val password = binding.edtPassword.text.toString().let { Password(it) }
                    val password2 = binding.edtPasswordAgain.text.toString().let { Password(it) }
                    // Only the first entry goes through legal(), because the repeat only has to
                    // equal it. When legal() returns false, the click ends without a request.
                    if (password.legal(requireContext())){
                        // If the two entries are not equal, a toast is shown and nothing is sent,
                        // so updatePassword only ever gets a value both fields agree on.
                        if (password != password2) {
                            showToast(R.string.input_register_password_different)
                            return@setOnClickListener
                        }
                        // param1 is null here when the fragment was not created through
                        // newInstance.
                        mViewModel.updatePassword(param1, password.value, 4)
                    }

                }
            }
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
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
        // The dialog is added to childFragmentManager, so it belongs to this fragment and not to
        // the host activity.
        ResetPasswordSuccessDialog().show(childFragmentManager, "success")
    }

    override fun providerVMClass(): Class<ResetPasswordViewModel>? {
        return ResetPasswordViewModel::class.java
    }
}
