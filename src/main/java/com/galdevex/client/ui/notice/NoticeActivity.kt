/*
 * Hosts one notice list chosen by the "title" extra. The title also becomes the toolbar text. It
 * is compared with the menu titles from MapData, and the fragment at the matching position is
 * added to the container under the tag "list".
 */
package com.galdevex.client.ui.notice

import com.selvenor.utils.addFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.ActivityNoticeBinding

class NoticeActivity : BaseBottomMenuVMActivity<ApiViewModel>() {
    private val binding: ActivityNoticeBinding by lazy {
        ActivityNoticeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var title: String? = null
    private val titles by lazy {
        MapData.getNoticeMenus()
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        title = intent.getStringExtra("title")
        binding.mainToolbar.setMidTitle(title)

        // The order of the branches must match the order of MapData's notice menus. If the title
        // is null or matches none of them, the container stays empty.
        when (title) {
            titles[0] -> this.addFragment(binding.container.id, CommentAndReplyFragment(), "list")
            titles[1] -> this.addFragment(binding.container.id, NoticeLikesFragment(), "list")
            titles[2] -> this.addFragment(binding.container.id, NoticeNewFansFragment(), "list")
            titles[3] -> this.addFragment(binding.container.id, NoticeOfficialFragment(), "list")
            titles[4] -> this.addFragment(binding.container.id, NoticeActHelperFragment(), "list")
            titles[5] -> this.addFragment(binding.container.id, NoticeHealthHelperFragment(), "list") // 健康小助手
            titles[6] -> this.addFragment(binding.container.id, NoticeInsCommentFragment(), "list")
        }
    }

    /**
     * Intentionally empty; every fragment loads its own data.
     */
    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
