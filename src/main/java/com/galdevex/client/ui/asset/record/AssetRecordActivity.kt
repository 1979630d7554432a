/*
 * Shows a recharge record list and a deduct record list behind a two-tab TabLayout, placing one
 * fragment at a time in a single container. initView opens the recharge list first. After that,
 * the tab listener builds each fragment the first time its tab is picked and passes the same
 * instance to addFragment, with a fixed tag, on each later selection.
 */
package com.galdevex.client.ui.asset.record

import com.selvenor.utils.addFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityAssetRecordBinding
import com.google.android.material.tabs.TabLayout

class AssetRecordActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    private var rechargeRecordFragment: RechargeRecordFragment? = null
    private var deductRecordFragment: DeductRecordFragment? = null
    /**
     * Reading binding for the first time inflates the layout and calls setContentView, so the
     * content view is set on the first access.
     */
    private val binding by lazy {
        ActivityAssetRecordBinding.inflate(layoutInflater)
            .apply { setContentView(root) }
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, true, false)
    }

    override fun initView() {
        toRechargeRecord()
    }

    override fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 0 or 1 does nothing, and reselecting the
                // current tab is ignored.
                when (tab?.position) {
                    0 -> {
                        toRechargeRecord()
                    }
                    1 -> {
                        toDeductRecord()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun toRechargeRecord() {
        // The fragment is kept in this field, so going back to the tab reuses the instance that
        // was built with type 0.
        if (rechargeRecordFragment == null) {
            rechargeRecordFragment = RechargeRecordFragment.newInstance(0)
        }
        rechargeRecordFragment?.let {
            addFragment(binding.container.id, it, "recharge")
        }
    }

    private fun toDeductRecord() {
        if (deductRecordFragment == null) {
            deductRecordFragment = DeductRecordFragment.newInstance(1)
        }
        deductRecordFragment?.let {
            addFragment(binding.container.id, it, "deduct")
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel>? {
        return ApiViewModel::class.java
    }

}
