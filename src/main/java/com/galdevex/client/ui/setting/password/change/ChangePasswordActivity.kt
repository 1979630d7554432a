/*
 * Hosts the change-password flow, with the activity acting as the StepHelper listener. When step
 * one calls nextStep with the verified phone, the activity stores it before StepHelper asks for
 * step two. That lets getFragment2 pass the phone to ChangePasswordFragment2.
 */
package com.galdevex.client.ui.setting.password.change

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.selvenor.utils.inflate
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityChangePasswordBinding
import com.galdevex.client.ui.setting.password.StepAction
import com.galdevex.client.ui.setting.password.StepHelper
import com.galdevex.client.ui.setting.password.StepHelperListener

/**
 * 描述 修改密码
 */
class ChangePasswordActivity : BaseBottomMenuVMActivity<ApiViewModel>(),
    StepAction, StepHelperListener {

    private lateinit var phone: String
    private val binding by inflate<ActivityChangePasswordBinding>()
    private val stepHelper by lazy { StepHelper(this, binding.container.id, this) }

    override fun initView() {
        stepHelper.init()
    }

    override fun initListener() {
        binding.mainToolbar.setBarLeftClickListener {
            stepHelper.back()
        }
    }

    override fun initData() {}

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first key-down of a back press is handled, so holding the key does not step
        // back repeatedly; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            stepHelper.back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun nextStep(phone: String) {
        // Must be set before stepHelper.nextStep, because that call reaches getFragment2, which
        // reads this lateinit field.
        this.phone = phone
        stepHelper.nextStep()
    }

    override fun getFragment1(): Fragment {
        return ChangePasswordFragment1()
    }

    override fun getFragment2(): Fragment {
        return ChangePasswordFragment2.newInstance(phone, null)
    }


    override fun doNextTep() {

    }

    override fun doPreviousTep() {

    }
}
