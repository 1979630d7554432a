/*
 * Collects a name and a code from two text fields, checks that both are non-blank, then passes
 * them to the view model's bindCare call with the current user id. The observer on the view
 * model's result shows a loading indicator while the request runs. On success it shows the
 * returned message, sets RESULT_OK and closes. On error it shows the message and stays open. A
 * counter beside the name field tracks the name's length against a fixed 10.
 */
package com.galdevex.client.ui.care

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher

import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.inflate
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityCareAddBinding
import com.galdevex.client.viewmodel.CareAddViewModel

/**
 * 添加关怀
 */
class CareAddActivity : BaseBottomMenuVMActivity<CareAddViewModel>() {

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    private val binding: ActivityCareAddBinding by inflate()

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text, even all spaces, shows 0 instead of its real length; "ab" shows
                // "2/10". The 10 is fixed text only and limits nothing here.
                binding.tvCount.text = if (s.isNullOrBlank()) "0/10" else "${s.length}/10"
            }
        })

        // The name is checked before the code, and the first blank field stops the click, so
        // bindCare runs only when both fields have non-blank text.
        binding.btnOK.clickWithTrigger {
            if (binding.edtName.text.isNullOrBlank()) {
                showToast("请输入角色昵称")
                return@clickWithTrigger
            }
            if (binding.edtCode.text.isNullOrBlank()) {
                showToast("请输入对方口令")
                return@clickWithTrigger
            }
            mViewModel.bindCare(binding.edtCode.text.toString(),binding.edtName.text.toString(),appViewModel.getUserId())
        }
    }

    override fun startObserve() {
        mViewModel.addLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }
            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
                // The result is set before finish so that the launching screen receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The screen stays open with the entered values, so the user can correct them and tap
            // again.
            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun providerVMClass(): Class<CareAddViewModel> {
        return CareAddViewModel::class.java
    }
}
