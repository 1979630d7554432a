/*
 * Logs in with a phone number and a password. The host activity, when it implements Action,
 * switches to phone login and tracks whether the user has agreed to the terms. The ViewModel is
 * scoped to the activity, so it can be shared with other fragments that use the activity as owner.
 * A login validates both fields first, then calls the ViewModel right away if the user has agreed,
 * or else shows the agreement dialog.
 */
package com.galdevex.client.ui.login

import android.content.Context
import android.content.Intent
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.fromHTML
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.entity.Password
import com.solvinia.entity.PhoneNumber
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentAccountLoginBinding
import com.galdevex.client.ui.setting.password.reset.ResetPasswordActivity
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.LoginViewModel

class AccountLoginFragment : BaseVMFragment<LoginViewModel>(R.layout.fragment_account_login) {
    /**
     * The host activity implements this; the fragment reaches it only through the action field.
     */
    interface Action {
        fun goPhoneLogin()
        fun isAgree(): Boolean

        fun agree()
    }

    private var action: Action? = null

    private val binding by FragmentBindingDelegate(FragmentAccountLoginBinding::class.java)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement Action, action stays null: the phone-login button does
        // nothing and every login attempt shows the agreement dialog.
        if (context is Action) {
            action = context
        }
    }

    override fun providerVMClass() = LoginViewModel::class.java
    /**
     * The activity is the owner, so the ViewModel instance outlives this fragment.
     */
    override fun providerOwner() = requireActivity()
    override fun initView() {
        binding.btnGoPhoneLogin.text = fromHTML(getString(R.string.go_phone_login))
    }

    override fun initData() {

    }

    override fun initListener() {


        binding.apply {
            edtPhone.bindCleanView(btnDelete)
            edtPassword.bindCleanView(btnDeletePassword)
            btnGoPhoneLogin.clickWithTrigger {
                action?.goPhoneLogin()
            }
            btnForgotPassword.clickWithTrigger {
                startActivity(Intent(requireActivity(), ResetPasswordActivity::class.java))
            }
            btnLogin.clickWithTrigger {
                val phoneNumber = PhoneNumber(binding.edtPhone.text.toString())
                val password = Password(binding.edtPassword.text.toString())
                // The phone is checked first, and the password is checked only if the phone
                // passes.
                if (!phoneNumber.legal(requireContext())) return@clickWithTrigger
                if (!password.legal(requireContext())) return@clickWithTrigger
                // A null action counts as not agreed.
                if (action?.isAgree() == true) {
                    mViewModel.accountLogin(phoneNumber.value, password.value)
                } else {
                    // Confirm records the agreement before logging in with the values already
                    // checked; cancel leaves everything as it was.
                    DialogHelper.showAgreeDialog(
                        this@AccountLoginFragment,
                        confirm = {
                            action?.agree()
                            mViewModel.accountLogin(phoneNumber.value, password.value)
                        },
                        cancel = {

                        })
                }
            }
        }


    }
}
