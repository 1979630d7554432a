/*
 * Placeholder page for bidding activity details that inflates fragment_empty and shows a fixed
 * message that there is no ongoing activity. It loads no data.
 */
package com.galdevex.client.ui.activity.bid

import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.FragmentEmptyBinding

/**
 * 竞价活动详情空白页
 */
class EmptyFragment : BaseVMFragment<ApiViewModel>(R.layout.fragment_empty) {

    val mBinding: FragmentEmptyBinding by FragmentBindingDelegate(FragmentEmptyBinding::class.java)

    override fun initView() {
        // Set in initView so the text is in place as soon as the view exists.
        mBinding.emptyView.emptyText.text = "暂无进行中活动"
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
