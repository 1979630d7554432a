/*
 * Runs a two-step registration flow: phone verification first, then password setup, each in its
 * own fragment hosted in binding.container. StepHelper switches between the steps and calls back
 * through StepAction and StepHelperListener. This activity supplies the two fragments and updates
 * the step label in doPreviousTep and doNextTep. nextStep stores the phone before advancing,
 * because getFragment2 builds the second fragment from it. The toolbar's back button and the
 * hardware back key both go through stepHelper.back.
 */
package com.galdevex.client.ui.register

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.selvenor.base.BaseVMActivity
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.ActivityRegisterBinding
import com.galdevex.client.ui.setting.password.StepAction
import com.galdevex.client.ui.setting.password.StepHelper
import com.galdevex.client.ui.setting.password.StepHelperListener

/**
 * 注册（已弃用，验证码登录即注册）
 */
@Deprecated("v1.3.1后验证码登录即注册")
class RegisterActivity:BaseVMActivity<ApiViewModel>(), StepAction,
    StepHelperListener {
    /**
     * getFragment2 reads this value, so nextStep must set it before that call, or lateinit throws.
     */
    private lateinit var phone: String
    private val binding by inflate<ActivityRegisterBinding>()
    /**
     * Lazy, so the binding is not touched until init runs in initView. The activity is passed as
     * both host and listener.
     */
    private val stepHelper by lazy {
        StepHelper(
            this, binding.container.id, this
        )
    }
    override fun initImmersionBar() {
        setImmersionBar(R.color.status_bar_color,true,false)
    }
    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java

    override fun initData() {

    }

    override fun initView() {
        stepHelper.init()
    }

    override fun initListener() {
        binding.mainToolbar.setBarLeftClickListener {
            stepHelper.back()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back event is consumed, when repeatCount is 0. Repeats from a held key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            stepHelper.back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun nextStep(phone: String) {
        // Stored before advancing so the second fragment can be built with this phone.
        this.phone = phone
        stepHelper.nextStep()
    }

    override fun doPreviousTep() {

        binding.tvStep.text = "验证手机号"
    }

    override fun doNextTep() {

        binding.tvStep.text = "密码设置"
    }

    override fun getFragment1(): Fragment = RegisterFragment1()

    override fun getFragment2(): Fragment? = RegisterFragment2.newInstance(phone)
}
