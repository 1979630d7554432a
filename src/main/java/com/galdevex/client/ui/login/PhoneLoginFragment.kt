/*
 * Runs the phone-number-and-code login screen, sending checked input to a LoginViewModel kept by
 * the host activity. If the host activity implements Action, it is stored on attach and is asked
 * whether the user has agreed, told when they agree, and asked to switch to account login. Click
 * listeners check the input and then request a code or log in. Observers show the resend countdown
 * and the result of the code request.
 */
package com.galdevex.client.ui.login

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.entity.PhoneNumber
import com.solvinia.entity.VerificationCode
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentPhoneLoginBinding
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.LoginViewModel

class PhoneLoginFragment : BaseVMFragment<LoginViewModel>(R.layout.fragment_phone_login) {
    val binding: FragmentPhoneLoginBinding by FragmentBindingDelegate(FragmentPhoneLoginBinding::class.java)
    /**
     * Stays null when the host does not implement Action; then isAgree() == true is false, so
     * login always goes through the agree dialog.
     */
    var action: Action? = null
    interface Action {
        fun isAgree(): Boolean
        fun agree()
        fun goAccountLogin()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Action) {
            action = context
        }
    }

    override fun initView() {
    }

    /**
     * The view model comes from the activity's store, so it outlives this fragment's view.
     */
    override fun providerOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.edtPhone.bindCleanView(binding.btnDelete)
        binding.btnLogin.clickWithTrigger {
            val phone = PhoneNumber(binding.edtPhone.text.toString())
            val code = VerificationCode(binding.edtCode.text.toString())
            // The phone is checked first; if it fails, the click ends and the code is not checked.
            if (!phone.legal(requireContext())) return@clickWithTrigger
            if (!code.legal(requireContext())) return@clickWithTrigger
            if (action?.isAgree() == true) {
                mViewModel.phoneLogin(phone.value, code.value)
            } else {
                // Without prior consent, ask for agreement before logging in
                DialogHelper.showAgreeDialog(this, {
                    action?.agree()
                    // Agreement is recorded before login is requested; dismissing the dialog runs
                    // the empty callback, so nothing is sent.
                    mViewModel.phoneLogin(phone.value, code.value)
                },{})
            }
        }
        binding.btnGoAccountLogin.clickWithTrigger {
            action?.goAccountLogin()
        }
        binding.btnGet.clickWithTrigger {
            val phone = PhoneNumber(binding.edtPhone.text.toString())
            if (!phone.legal(requireContext())) return@clickWithTrigger
            mViewModel.getVerCode(phone.value, 2)
        }
    }

    override fun startObserve() {
        // Any positive value hides the Get button and shows the seconds left, for example 42 shows
        // "42s"; zero or less brings the button back and removes the timer from the layout.
        mViewModel.cuntDownNum.observe(this) {
            if(it > 0){
                binding.btnGet.isClickable = false
                binding.btnGet.visibility = View.INVISIBLE
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = it.toString() + "s"
            }else{
                binding.btnGet.isClickable = true
                binding.btnGet.visibility = View.VISIBLE
                binding.tvTime.visibility = View.GONE
            }
        }
        // The loading indicator shows while the request is pending, and both outcomes hide it and
        // toast the returned message.
        mViewModel.verCodeLiveData.observe(this,object :BaseObserver<Any?>{
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun providerVMClass() = LoginViewModel::class.java
}
