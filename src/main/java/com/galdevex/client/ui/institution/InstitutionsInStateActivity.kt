/*
 * Screen that reads a "state" number from its launch Intent and offers a confirm button that
 * leaves the screen.
 */
package com.galdevex.client.ui.institution

import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityInstitutionsInStateBinding

class InstitutionsInStateActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    /**
     * The layout becomes the content view only when binding is first read, and here only
     * initListener reads it.
     */
    private val binding: ActivityInstitutionsInStateBinding by lazy {
        ActivityInstitutionsInStateBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var state = 0

    override fun initView() {
        // Falls back to 0 when the Intent has no "state" extra.
        state = intent.getIntExtra("state", 0)

    }

    override fun initData() {

    }

    override fun initListener() {
        // Confirm acts like Back and closes the screen.
        binding.tvConfirm.clickWithTrigger {
            this@InstitutionsInStateActivity.onBackPressed()
        }
    }

    override fun providerVMClass(): Class<ApiViewModel>? {
        return ApiViewModel::class.java
    }
}
