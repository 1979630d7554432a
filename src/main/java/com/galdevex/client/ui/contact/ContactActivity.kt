/*
 * Shows a fixed contact screen: initView touches the lazy binding, which inflates the layout and
 * sets it as the content view, then titles the toolbar; nothing else loads.
 */
package com.galdevex.client.ui.contact

import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityContactBinding

/**
 * 联系我们
 */
class ContactActivity : BaseBottomMenuVMActivity<ApiViewModel>() {
    val mBinding by lazy {
        ActivityContactBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        mBinding.toolbar.setMidTitle("联系我们")
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
