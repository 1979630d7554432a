/*
 * Drives the first step of a password reset, where the user enters a phone number and a
 * verification code. A tap on the get button asks the view model for a code, and its countdown
 * LiveData swaps the button for a seconds label until the count reaches zero. A tap on next sends
 * the phone, the code and a verification type to the view model. When that check succeeds, the
 * phone number goes to the host through Action. The layout id passed to the constructor is stored
 * in the arguments, and the verification type is derived from it.
 */
package com.galdevex.client.ui.setting.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.solvinia.entity.PhoneNumber
import com.solvinia.entity.VerificationCode
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentResetPassword1Binding
import com.galdevex.client.viewmodel.ResetPasswordViewModel

/**
 * Key under which the constructor's layout id is stored in the arguments bundle.
 */
private const val ARG_LAYOUT_RES = "layoutRes"

class ResetPasswordFragment1(@LayoutRes layoutRes: Int = 0) :
    BaseVMFragment<ResetPasswordViewModel>(layoutRes) {

    // Kept in the arguments, which the system hands back when it recreates this fragment.
    init { if (layoutRes != 0) arguments = bundleOf(ARG_LAYOUT_RES to layoutRes) }

    /**
     * Read from the arguments on every access, so a recreated instance built with the default 0
     * still finds it; with no bundle at all, requireArguments throws.
     */
    @get:LayoutRes
    val layoutRes get() = requireArguments().getInt(ARG_LAYOUT_RES)

    /**
     * Inflates whichever layout id was stored, so one class can serve more than one layout
     * variant.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    private val binding by FragmentBindingDelegate(FragmentResetPassword1Binding::class.java)

    /**
     * Stays null unless the context this fragment attaches to implements Action; the success
     * handler calls it with ?. so nothing happens then.
     */
    private var action: Action? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Action) {
            action = context
        }
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A field holding only spaces counts as blank, so the delete button stays hidden.
                binding.btnDelete.isVisible = !s.isNullOrBlank()
            }

        })

        binding.btnDelete.clickWithTrigger {
            binding.edtPhone.setText("")
        }

        binding.btnNext.clickWithTrigger {
            val phone = PhoneNumber(binding.edtPhone.text.toString())
            val code = VerificationCode(binding.edtCode.text.toString())
            // Both values must pass their own legal check before any request is made; if either
            // fails, no call is sent.
            if (phone.legal(requireContext()) && code.legal(requireContext())) {
                mViewModel.checkVerCode(phone.value, code.value, getVerType())
            }
        }

        binding.btnGet.clickWithTrigger {
            val phone = PhoneNumber(binding.edtPhone.text.toString())
            if (phone.legal(requireContext())) {
                mViewModel.getVerCode(phone.value, getVerType())
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // For example, a value of 60 hides the get button, blocks clicks on it and shows "60s"; a
        // value of 0 or less brings the button back.
        mViewModel.cuntDownNum.observe(this) {
            if (it > 0) {
                binding.btnGet.isClickable = false
                binding.btnGet.visibility = View.GONE
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = "${it}s"
            } else {
                binding.btnGet.isClickable = true
                binding.btnGet.visibility = View.VISIBLE
                binding.tvTime.visibility = View.GONE
            }
        }

        // The result of the code request only reports its message, whether it succeeds or fails.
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
                // The phone is read from the field again at this point, so any edits made while
                // loading are what the host receives.
                action?.nextStep(binding.edtPhone.text.toString())
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun providerVMClass(): Class<ResetPasswordViewModel> =
        ResetPasswordViewModel::class.java

    // The verification type depends on which layout variant hosts this fragment
    fun getVerType(): Int {
        // Hosted in fragment_reset_password1 this gives 3; any other layout id, including 0, gives
        // 4.
        return if (layoutRes == R.layout.fragment_reset_password1) 3 else 4
    }

    /**
     * The host implements this to move on once the phone and code have been checked.
     */
    interface Action {
        fun nextStep(phone: String)
    }
}
