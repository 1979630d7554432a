/*
 * Runs a two-step password flow in one container. The first fragment calls nextStep with a phone,
 * and that swaps in a second fragment built for that phone. The step field tracks which fragment
 * is shown, so the toolbar button and the hardware back key both go through back. Back returns
 * from step two to step one, or closes the screen from step one. Both fragments are cached in a
 * two-slot array, and the style extra picks each one's layout when it is first built.
 */
package com.galdevex.client.ui.setting.password

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.addFragment
import com.selvenor.utils.inflate
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.ActivityResetPasswordBinding

class ResetPasswordActivity : BaseVMActivity<ApiViewModel>(), ResetPasswordFragment1.Action {
    private val binding: ActivityResetPasswordBinding by inflate()

    //现在的步骤id
    private var step: Int = 0

    //0注册设置密码   1 修改密码
    private var style: Int = 0

    //第二步页面所用的手机号
    private var fragment2Phone: String? = null

    private val fragments: Array<Fragment?> by lazy {
        arrayOfNulls<Fragment>(
            2
        )
    }

    override fun initView() {
        setImmersionBar(R.color.main_color, true, false)
        // A missing extra keeps the default 0. Only style 1 changes the toolbar title.
        style = intent.getIntExtra("style", style)
        if (style==1){
            binding.mainToolbar.setMidTitle("修改密码")
        }
        // This must run after style is read, because getFragment1 fixes the layout from style on
        // its first call.
        addFragment(binding.container.id, getFragment1(), "step1")
        step = 0
    }

    override fun initListener() {
        binding.mainToolbar.setBarLeftClickListener { back() }
    }

    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first event of a held key is handled, so holding back moves one step. A null
        // event fails the check and falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun back() {
        // At step 0 there is no earlier step, so the screen closes.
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
        if (fragments[0] == null) {
            // This is built once, so later calls return the same instance with whatever input it
            // already holds.
            fragments[0] = if (style == 0) ResetPasswordFragment1(R.layout.fragment_reset_password1) else ResetPasswordFragment1(R.layout.fragment_reset_password11)
        }
        return fragments[0]!!
    }



    private fun getFragment2(phone:String): Fragment {
        // The fragment is built again when the phone differs from the one it was built with.
        // Later calls with the same phone reuse it.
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
