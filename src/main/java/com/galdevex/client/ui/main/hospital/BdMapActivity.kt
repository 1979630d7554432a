/*
 * Screen that uses ActivityBdMapBinding for its views and ApiViewModel as its view model; initData
 * and initView do no work.
 */
package com.galdevex.client.ui.main.hospital

import com.selvenor.base.BaseVMActivity
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.ActivityBdMapBinding

class BdMapActivity : BaseVMActivity<ApiViewModel>() {
    /**
     * Inflating also calls setContentView, so the layout is attached only when mBinding is first
     * read.
     */
    val mBinding by lazy { ActivityBdMapBinding.inflate(layoutInflater).apply { setContentView(root) } }
    override fun initData() {

    }

    override fun initView() {

    }

    override fun providerVMClass(): Class<ApiViewModel> {
        return ApiViewModel::class.java
    }

}
