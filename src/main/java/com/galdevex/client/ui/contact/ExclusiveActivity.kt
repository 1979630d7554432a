/*
 * Shows an institution screen whose content depends on the integer "type" extra. Only type 1 sets
 * a title and inflates a view stub that shows a formatted login-entry line. Tapping the phone text
 * hands the displayed number to CallPhoneHelper.
 */
package com.galdevex.client.ui.contact

import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.fromHTML
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityExclusiveBinding
import com.galdevex.client.databinding.ViewstubExclusiveBinding
import com.galdevex.client.utils.CallPhoneHelper

/**
 * 机构专属
 */
class ExclusiveActivity : BaseBottomMenuVMActivity<ApiViewModel>() {
    private val binding by lazy {
        ActivityExclusiveBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Defaults to 0 when the extra is absent, which matches no branch below.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    override fun initView() {
        // Any value other than 1 leaves the stub uninflated and the toolbar title unchanged.
        when (type) {
            1 -> {
                binding.mainToolbar.setMidTitle("机构资料")
                val viewstubBind = ViewstubExclusiveBinding.bind(binding.viewStub.inflate())
                viewstubBind.tvUrl.text = fromHTML("网站登录入口：<font color='#69C8C7'>www.clinic-portal.example</font>")
            }
        }
    }

    override fun initListener() {
        // The number is read from the view at click time, so it follows whatever the layout shows.
        binding.tvPhone.clickWithTrigger { CallPhoneHelper.callPhone(this, binding.tvPhone.text.toString()) }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
