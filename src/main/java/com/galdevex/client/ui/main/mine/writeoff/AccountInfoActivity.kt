/*
 * Hosts the first screen of the account-closure flow. The lazily inflated binding sets the content
 * view, and initView places a new AccountInfoFragment into its container.
 */
package com.galdevex.client.ui.main.mine.writeoff

import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityAccountInfoBinding

/**
 * 账户注销流程
 */
class AccountInfoActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    /**
     * Inflating here also calls setContentView, so the first access from initView installs the
     * layout.
     */
    val mBinding by lazy {
        ActivityAccountInfoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.white,true,true)
    }

    override fun initView() {
        replaceFragment(mBinding.container.id, AccountInfoFragment.newInstance(),"binding")
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<ApiViewModel>? {
        return ApiViewModel::class.java
    }
}
