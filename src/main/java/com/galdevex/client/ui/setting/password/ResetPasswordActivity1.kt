/*
 * Runs the same two-step password flow on a base activity with a bottom menu. A phone fragment
 * calls nextStep, which shows a second fragment built for that phone, and step records which
 * fragment is shown. Back, from the toolbar or the key, returns from step two to step one, and
 * from step one it closes the screen. The fragments are cached in a two-slot array, and their
 * layouts are chosen from the style extra when each is first built.
 */
package com.galdevex.client.ui.setting.password

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.selvenor.utils.addFragment
import com.selvenor.utils.inflate
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityResetPasswordBinding

/**
 * Implementing ResetPasswordFragment1.Action lets the first fragment hand the phone back through
 * nextStep.
 */
class ResetPasswordActivity1 : BaseBottomMenuVMActivity<ApiViewModel>(),
    ResetPasswordFragment1.Action {
    private val binding: ActivityResetPasswordBinding by inflate()

    //现在的步骤id
    private var step: Int = 0

    //0注册设置密码   1 修改密码
    private var style: Int = 0

    private val fragments: Array<Fragment?> by lazy {
        arrayOfNulls<Fragment>(
            2
        )
    }

    override fun initView() {
        setImmersionBar(R.color.main_color, true, false)
        // If the extra is absent, style stays 0. Style 1 also sets the toolbar title.
        style = intent.getIntExtra("style", style)
        if (style==1){
            binding.mainToolbar.setMidTitle("修改密码")
        }
        // Style must already be set here, because the first fragment's layout is picked once, on
        // creation.
        addFragment(binding.container.id, getFragment1(), "step1")
        step = 0
    }

    override fun initListener() {
        binding.mainToolbar.setBarLeftClickListener { back() }
    }

    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A held back key sends repeats with a count above 0, and these are passed to super rather
        // than stepping again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun back() {
        // previousTep is false only at step 0, and only then does the activity finish.
        if (!previousTep()) {
            finish()
        }
    }

    /**
     * 上一步
     */
    private fun previousTep(): Boolean {
        if (step == 1) {
            addFragment(binding.container.id, getFragment1(), "step1")
            step = 0
            return true
        }
        return false
    }



    override fun nextStep(phone: String) {
        addFragment(binding.container.id, getFragment2(phone), "step2")
        step = 1
    }



    private fun getFragment1(): Fragment {
        // The first fragment is created once and kept, so going back shows the same instance.
        if (fragments[0] == null) {
            fragments[0] = if (style == 0) ResetPasswordFragment1(R.layout.fragment_reset_password1) else ResetPasswordFragment1(R.layout.fragment_reset_password11)
        }
        return fragments[0]!!
    }



    // Phone the cached second-step fragment was built for.
    private var fragment2Phone: String? = null

    private fun getFragment2(phone:String): Fragment {
        // Built once per phone. A different phone on a later call builds a new fragment.
        if (fragments[1] == null || fragment2Phone != phone) {
            // addFragment shows a fragment already under "step2" and drops the new one, so the old one goes first.
            fragments[1]?.let { supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
            fragment2Phone = phone
            fragments[1] = if (style == 0) ResetPasswordFragment2.newInstance(
                R.layout.fragment_reset_password2,
                phone,
                null
            ) else ResetPasswordFragment2.newInstance(
                R.layout.fragment_reset_password21,
                phone,
                null
            )
        }
        return fragments[1]!!
    }

    override fun providerVMClass(): Class<ApiViewModel>? = ApiViewModel::class.java
}
