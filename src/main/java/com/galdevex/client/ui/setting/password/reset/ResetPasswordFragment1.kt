/*
 * First step of the password reset: the user requests a verification code for a phone number, then
 * submits the number and code to ResetPasswordViewModel.checkVerCode. Both buttons check their
 * input with legal() before any request is made. Each result comes back through its own LiveData,
 * observed in startObserve. A successful check is passed to the host through StepAction.nextStep,
 * which moves the flow on; the host is captured in onAttach. While cuntDownNum is positive, a
 * seconds countdown replaces the get-code button.
 */
package com.galdevex.client.ui.setting.password.reset

import android.content.Context
import android.view.View
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickEnable
import com.solvinia.entity.PhoneNumber
import com.solvinia.entity.VerificationCode
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentResetPassword1Binding
import com.galdevex.client.ui.setting.password.StepAction
import com.galdevex.client.viewmodel.ResetPasswordViewModel

class ResetPasswordFragment1 : BaseVMFragment<ResetPasswordViewModel>(R.layout.fragment_reset_password1) {
    private val binding by FragmentBindingDelegate(FragmentResetPassword1Binding::class.java)
    /**
     * Stays null when the host is not a StepAction; then a successful check moves nothing forward.
     */
    private var action: StepAction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StepAction) {
            action = context
        }
    }
    override fun initView() {

    }

    override fun initListener() {
        binding.edtPhone.bindCleanView(binding.btnDelete)
        binding.btnNext.apply {
            // Minimum delay between accepted clicks, read by clickEnable()
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if(clickEnable()){
                    val phone = binding.edtPhone.text.toString().let { PhoneNumber(it) }
                    val code = binding.edtCode.text.toString().let { VerificationCode(it) }
                    // Both values must pass legal(); && stops at the phone, so the code is not
                    // checked when the number fails.
                    if (phone.legal(requireContext())
                        && code.legal(requireContext())){
                        mViewModel.checkVerCode(phone.value, code.value, 3)
                    }
                }
            }
        }
        binding.btnGet.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (clickEnable()) {
                    val phoneNumber = binding.edtPhone.text.toString().let {
                        PhoneNumber(it)
                    }
                    if (phoneNumber.legal(requireContext())) {
                        mViewModel.getVerCode(phoneNumber.value, 3)
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        // Example: 42 hides btnGet, blocks its clicks and shows "42s". Zero or a negative value
        // brings the button back and removes the label. INVISIBLE keeps btnGet's layout space
        // while tvTime is shown.
        mViewModel.cuntDownNum.observe(this) {
            if (it > 0) {
                binding.btnGet.isClickable = false
                binding.btnGet.visibility = View.INVISIBLE
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = "${it}s"
            } else {
                binding.btnGet.isClickable = true
                binding.btnGet.visibility = View.VISIBLE
                binding.tvTime.visibility = View.GONE
            }
        }
        mViewModel.verCodeLiveData.observe(this, object : BaseObserver<Any?> {
            override fun onLoading() {
                showLoading()
            }

            // A successful code request only shows the server message; this fragment starts no
            // countdown itself and only reacts to cuntDownNum.
            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
        mViewModel.checkLiveData.observe(this, object : BaseObserver<Any?> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                // The number is read from the field again when the response arrives, not kept from
                // the click that sent the check.
                action?.nextStep(binding.edtPhone.text.toString())
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun providerVMClass(): Class<ResetPasswordViewModel>? {
        return ResetPasswordViewModel::class.java
    }
}
