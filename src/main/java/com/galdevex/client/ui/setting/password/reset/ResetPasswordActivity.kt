/*
 * Hosts a two-step password reset. A StepHelper swaps fragments inside binding.container, gets
 * each step's fragment from getFragment1 and getFragment2, and reports moves through doPreviousTep
 * and doNextTep, which relabel the step title. Step one calls nextStep with the phone number,
 * which is stored before the helper moves on.
 */
package com.galdevex.client.ui.setting.password.reset

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.selvenor.base.BaseVMActivity
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.ActivityResetPasswordBinding
import com.galdevex.client.ui.setting.password.StepAction
import com.galdevex.client.ui.setting.password.StepHelper
import com.galdevex.client.ui.setting.password.StepHelperListener

class ResetPasswordActivity : BaseVMActivity<ApiViewModel>(), StepAction, StepHelperListener {
    /**
     * The first access inflates the layout and sets it as the content view; creating stepHelper in
     * initView is that first access.
     */
    private val binding: ActivityResetPasswordBinding by lazy {
        ActivityResetPasswordBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private lateinit var phone: String
    override fun initImmersionBar() {
        setImmersionBar(R.color.status_bar_color, true, false)
    }

    private val stepHelper: StepHelper by lazy {
        StepHelper(this, binding.container.id, this)
    }

    override fun initView() {
        stepHelper.init()
    }

    override fun initListener() {
        binding.mainToolbar.setBarLeftClickListener {
            stepHelper.back()
        }
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<ApiViewModel>? {
        return ApiViewModel::class.java
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first event of a held key is handled here. Returning true stops the default
        // back handling, so StepHelper decides what back means.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            stepHelper.back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun nextStep(phone: String) {
        this.phone = phone
        stepHelper.nextStep()
    }

    override fun doPreviousTep() {
        binding.tvStep.text = "验证手机号"
    }

    override fun doNextTep() {
        binding.tvStep.text = "密码设置"
    }

    override fun getFragment1(): Fragment {
        return ResetPasswordFragment1()
    }

    override fun getFragment2(): Fragment {
        // This reads phone, so it must run after nextStep has set it; reading the lateinit field
        // earlier throws.
        return ResetPasswordFragment2.newInstance(phone, null)
    }
}
