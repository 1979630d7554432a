/*
 * Shows a bidding activity's details by placing one ActDetailFragment, built from the intent's
 * "type" and "id" extras, into the binding's container during view setup.
 */
package com.galdevex.client.ui.activity.bid

import com.selvenor.utils.replaceFragment
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityActDetailBinding
import com.selvenor.utils.inflate

/**
 * 竞价活动详情
 */
class ActDetailActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    private val mBinding: ActivityActDetailBinding by inflate()

    /**
     * Null when no "id" extra was passed; it is handed to the fragment as is.
     */
    private val mId by lazy { intent.getStringExtra("id") }

    /**
     * Defaults to 0 when the intent has no "type" extra.
     */
    private val mType by lazy { intent.getIntExtra("type", 0) }

    override fun initView() {
        replaceFragment(
            mBinding.container.id,
            ActDetailFragment.newInstance(
                mType,
                mId
            ),
            "binding"
        )
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
