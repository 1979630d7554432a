/*
 * Message home screen that shows `NoticeHomeFragment` in its container under the tag "noticeHome".
 * It sets a white immersion bar.
 */
package com.galdevex.client.ui.notice

import com.selvenor.utils.addFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityNoticeHomeBinding

/**
 * 消息首页
 */
class NoticeHomeActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    /**
     * On first access, the lazy binding inflates the layout and calls `setContentView`. The access
     * from `initView` through `binding.container` is what sets the view.
     */
    private val binding: ActivityNoticeHomeBinding by lazy {
        ActivityNoticeHomeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        addFragment(
            binding.container.id,
            NoticeHomeFragment(),
            "noticeHome"
        )
    }

    /**
     * Nothing is loaded here; the hosted fragment does its own loading.
     */
    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> {
        return ApiViewModel::class.java
    }
}
