/*
 * Reuses CommunityFocusFragment's list for new-follower notices, supplying only
 * NoticeNewFansViewModel as the view model class to create.
 */
package com.galdevex.client.ui.notice

import com.galdevex.client.bean.NoticeNewFansBean
import com.galdevex.client.ui.main.posts.focus.CommunityFocusFragment
import com.galdevex.client.viewmodel.NoticeNewFansViewModel

/**
 * 消息 - 新增粉丝
 */
class NoticeNewFansFragment : CommunityFocusFragment<NoticeNewFansBean, NoticeNewFansViewModel>() {
    override fun providerVMClass(): Class<NoticeNewFansViewModel>? {
        return NoticeNewFansViewModel::class.java
    }
}
