/*
 * A phone-number change screen: the user asks for a verification code for the typed number, then
 * submits the number together with the code. EditPhoneViewModel does the requests. Its countdown
 * LiveData switches between the "get code" button and a timer label. Two result LiveDatas drive
 * the loading state and the toasts. On a successful change the activity returns RESULT_OK and
 * closes, which the calling screen checks.
 */
package com.galdevex.client.ui.setting.phone

import android.view.View
import com.selvenor.api.BaseObserver
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.inflate
import com.solvinia.entity.PhoneNumber
import com.solvinia.entity.VerificationCode
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityEditPhoneBinding
import com.galdevex.client.viewmodel.EditPhoneViewModel

class EditPhoneActivity : BaseBottomMenuVMActivity<EditPhoneViewModel>() {
    val binding: ActivityEditPhoneBinding by inflate()

    override fun providerVMClass(): Class<EditPhoneViewModel> = EditPhoneViewModel::class.java

    override fun initData() {
        binding.edtPhone.bindCleanView(binding.btnDelete)

        // The && short-circuits, so the code is only checked once the number passes legal.
        binding.save.clickWithTrigger {
            val phoneNumber = PhoneNumber(this.binding.edtPhone.text.toString())
            val verificationCode = VerificationCode(binding.edtCode.text.toString())
            if (phoneNumber.legal(this) && verificationCode.legal(this)) {
                mViewModel.edtPhone(phoneNumber.value, verificationCode.value)
            }
        }

        // Requesting a code needs only a valid number, not a code.
        binding.btnGet.clickWithTrigger {
            val phoneNumber = PhoneNumber(binding.edtPhone.text.toString())
            if (phoneNumber.legal(this)) {
                mViewModel.getVerCode(phoneNumber.value, 5)
            }
        }
    }

    override fun startObserve() {
        // For example, a value of 42 hides the button and shows "42s". A value of 0 or less brings
        // the button back and hides the timer.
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

        // Success and error are handled alike: hide loading, then toast the server's message.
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

        // On error the screen stays open so the user can retry. On success the caller receives
        // RESULT_OK.
        mViewModel.edtPhoneLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast("修改成功")
                setResult(RESULT_OK)
                finish()
            }

            override fun onError(t: Any?, msg: String?) {
                showToast(msg)
                hideLoading()
            }
        })
    }

    override fun initView() {

    }
}
