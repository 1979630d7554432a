/*
 * First step of changing the password, which confirms the signed-in user's phone with a
 * verification code. The phone comes from the shared user info. The get button asks the view model
 * for a code and a countdown follows, and the next button has the code checked. Only a successful
 * check calls StepAction.nextStep with the phone, which moves the host to step two.
 */
package com.galdevex.client.ui.setting.password.change

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.solvinia.entity.PhoneNumber
import com.solvinia.entity.VerificationCode
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.FragmentChangePassword1Binding
import com.galdevex.client.ui.setting.password.StepAction
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.ResetPasswordViewModel

/**
 * 描述 修改登录密码
 */
class ChangePasswordFragment1 : BaseVMFragment<ResetPasswordViewModel>(R.layout.fragment_change_password1) {

    /**
     * Filled from userInfoLiveData with realPhone, not the shown text, and read by both buttons.
     */
    lateinit var phone: String
    val appViewModel by lazy {
        // Built on the application-wide ViewModelStore, so the user info is shared beyond this
        // fragment.
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    private val binding by FragmentBindingDelegate(FragmentChangePassword1Binding::class.java)

    private var action: StepAction? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements StepAction is kept; otherwise action stays null and a passed
        // check leads nowhere.
        if (context is StepAction) {
            action = context
        }
    }

    override fun providerVMClass() = ResetPasswordViewModel::class.java

    override fun initView() {
        val userInfo = appViewModel.getUserInfo()
        // With no real phone there is nothing to verify, so the whole activity is closed.
        if (userInfo?.realPhone.isNullOrBlank()) {
            requireActivity().finish()
        }

    }

    override fun initData() {
    }

    override fun initListener() {
        binding.btnNext.clickWithTrigger {
            val phoneNumber = PhoneNumber(phone)
            val verCode = VerificationCode(binding.edtCode.text.toString())
            // Both values are checked locally first; if either is invalid, no request is sent.
            if (phoneNumber.legal(requireContext()) && verCode.legal(requireContext())) {
                // The same 4 as in getVerCode is passed with the check.
                mViewModel.checkVerCode(phoneNumber.value, verCode.value, 4)
            }
        }

        binding.btnGet.clickWithTrigger {
            val phoneNumber = PhoneNumber(phone)
            if (phoneNumber.legal(requireContext())) {
                mViewModel.getVerCode(phoneNumber.value, 4)
            }
        }
    }

    override fun startObserve() {

        appViewModel.userInfoLiveData.observe(this) {
            it?.let {
                binding.edtPhone.setText(it.showPhone)
                phone = it.realPhone
            }
        }
        mViewModel.cuntDownNum.observe(this) { cuntDown ->
            if (cuntDown > 0) {
                binding.btnGet.isClickable = false
                binding.btnGet.visibility = View.INVISIBLE
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = "${cuntDown}s"
            } else {
                binding.btnGet.isClickable = true
                binding.btnGet.visibility = View.VISIBLE
                binding.tvTime.visibility = View.GONE
            }
        }


        //获得验证码
        mViewModel.verCodeLiveData.observe(this, object : BaseObserver<Any?> {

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

        //校验验证码
        mViewModel.checkLiveData.observe(this, object : BaseObserver<Any?> {

            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                // Passes realPhone rather than the text shown in edtPhone, so step two gets the
                // full number.
                action?.nextStep(phone)
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }
}
