/*
 * Shows the clue history screen by adding one HistoryFragment, created with the argument 2, into
 * the binding's container. The fragment is added during view setup.
 */
package com.galdevex.client.ui.activity.history

import com.selvenor.utils.addFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityHistoryBinding
import com.selvenor.utils.inflate

/**
 * 线索历史
 */
class HistoryActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    val mBinding: ActivityHistoryBinding by inflate()

    /**
     * Created on the first addOverdue call and reused after that, so repeated calls add the same
     * instance.
     */
    private var overdueFragment: HistoryFragment? = null

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, true, false)
    }

    override fun initView() {
        addOverdue()
    }

    private fun addOverdue() {
        if (overdueFragment == null) {
            overdueFragment= HistoryFragment.newInstance(2)
        }
        // The field is non-null at this point because the branch above assigns it when it is
        // empty.
        addFragment(
            mBinding.container.id,
            overdueFragment!!,
            "overdue"
        )
    }


    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java


}
