/*
 * Drives the first registration step: the user enters a phone number, requests a verification
 * code, accepts the user agreement and submits the code for checking. Button clicks validate input
 * through PhoneNumber and VerificationCode before calling RegisterViewModel, and startObserve
 * turns the view model's LiveData into UI changes. A successful code check hands a value to the
 * host's StepAction, which decides what comes next. The isAgree flag is shared by the checkbox,
 * the agreement dialog and the register button, and it gates submission.
 */
package com.galdevex.client.ui.register

import android.content.Context
import android.view.View
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickWithTrigger
import com.solvinia.entity.PhoneNumber
import com.solvinia.entity.VerificationCode
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentRegister1Binding
import com.galdevex.client.ui.dialog.AgreementDialog
import com.galdevex.client.ui.setting.password.StepAction
import com.galdevex.client.viewmodel.RegisterViewModel

class RegisterFragment1 : BaseVMFragment<RegisterViewModel>(R.layout.fragment_register1) {
    private val binding: FragmentRegister1Binding by FragmentBindingDelegate(FragmentRegister1Binding::class.java)

    /**
     * Stays null unless the hosting Context implements StepAction; in that case a successful check
     * calls no next step.
     */
    private var action: StepAction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StepAction) {
            action = context
        }
    }

    override fun initView() {
        // Ties the phone field to its delete button through bindCleanView.
        binding.edtPhone.bindCleanView(binding.btnDelete)
    }

    override fun initListener() {
        // Keeps isAgree in step with the checkbox, so the register click reads the current state.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            isAgree = isChecked
        }
        binding.btnAgreement.clickWithTrigger {
            // The dialog starts from the current agreement state. Its listener updates isAgree and
            // clicks register only when isAgree2Register is true. It then syncs the checkbox,
            // which fires the checkbox listener again with the same value.
            AgreementDialog.newInstance(isAgree)
                    .setAgreeListener { agree ->
                        isAgree = agree
                        if (isAgree2Register) {
                            binding.btnRegister.performClick()
                        }
                        binding.checkBox.isChecked = isAgree
                    }
                    .show(childFragmentManager, "agreement")
            // Runs right after the dialog is queued, before the user answers it.
            isAgree2Register = false
        }
        binding.btnGet.clickWithTrigger {
            PhoneNumber(binding.edtPhone.text.toString()).let { phone ->
                if (phone.legal(requireContext())) {
                    mViewModel.getVerCode(phone.value, 1)
                }
            }
        }
        binding.btnRegister.clickWithTrigger {
            PhoneNumber(binding.edtPhone.text.toString()).let { phone ->
                val code = VerificationCode(binding.edtCode.text.toString())
                if (phone.legal(requireContext()) && code.legal(requireContext())) {
                    // Both fields must pass legal() before the agreement is checked, so an
                    // unchecked box with an illegal number shows no agreement toast.
                    if (isAgree) {
                        mViewModel.checkVerCode(phone.value, code.value, 1)
                    } else {
                        showToast("请勾选同意用户协议")
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<RegisterViewModel> = RegisterViewModel::class.java

    override fun startObserve() {
        // Each emitted value above zero hides the get button and shows the remaining time, so 60
        // shows "60s". Zero or less restores the button and removes the label from the layout.
        mViewModel.cuntDownNum.observe(this) { second ->
            if (second > 0) {
                binding.btnGet.isClickable = false
                binding.btnGet.visibility = View.INVISIBLE
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = "${second}s"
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
                // Falls back to the entered phone number when the response carries no data
                action?.nextStep(t?.toString() ?: binding.edtPhone.text.toString())
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    /**
     * Set by the checkbox and the agreement dialog; the register button refuses to submit while it
     * is false.
     */
    private var isAgree = false
    /**
     * Read by the dialog's agree listener and cleared each time the agreement dialog is opened.
     */
    private var isAgree2Register = false
}
