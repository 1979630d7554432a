/*
 * Handles the second registration step: the phone number passed in through newInstance's arguments
 * is combined with a password entered twice and sent to RegisterViewModel.register. onCreate must
 * read the argument before a register click uses it. registerLiveData drives a loading indicator,
 * a success dialog or an error toast.
 */
package com.galdevex.client.ui.register

import android.os.Bundle
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickWithTrigger
import com.solvinia.entity.Password
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentRegister2Binding
import com.galdevex.client.ui.dialog.RegisterSuccessDialog
import com.galdevex.client.viewmodel.RegisterViewModel

/**
 * Bundle key shared by newInstance and onCreate for the phone number.
 */
private const val ARG_PARAM1 = "param1"

class RegisterFragment2 : BaseVMFragment<RegisterViewModel>(R.layout.fragment_register2) {
    private val binding: FragmentRegister2Binding by FragmentBindingDelegate(FragmentRegister2Binding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, phone stays null and is passed to register as null.
        arguments?.let {
            phone = it.getString(ARG_PARAM1)
        }
    }

    override fun initView() {
        binding.edtPassword.bindCleanView(binding.btnDelete)
        binding.edtPasswordAgain.bindCleanView(binding.btnDeleteAgain)
    }

    override fun initListener() {
        binding.btnRegister.clickWithTrigger {
            val password = Password(binding.edtPassword.text.toString())
            val passwordAgain = Password(binding.edtPasswordAgain.text.toString())
            // Without braces, the else belongs to the inner if. An illegal password does nothing
            // here, and the mismatch toast appears only for a legal first password that differs
            // from the second.
            if (password.legal(requireContext()))
                if (password == passwordAgain) {
                    // The third argument is always null from this screen.
                    mViewModel.register(phone, password.value, null)
                } else {
                    showToast(R.string.input_register_password_different)
                }
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<RegisterViewModel> = RegisterViewModel::class.java

    override fun startObserve() {
        mViewModel.registerLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: String?, msg: String?) {
                hideLoading()
                // Shown through this fragment's child fragment manager under the tag "success".
                RegisterSuccessDialog().show(childFragmentManager, "success")
            }

            override fun onError(t: String?, msg: String?) {
                // Unlike the success path, the toast is shown before loading is hidden.
                showToast(msg)
                hideLoading()
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(phone: String): RegisterFragment2 =
                RegisterFragment2().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, phone)
                    }
                }
    }

    /**
     * Public and nullable; this class fills it only from arguments in onCreate.
     */
    var phone: String? = null
}
