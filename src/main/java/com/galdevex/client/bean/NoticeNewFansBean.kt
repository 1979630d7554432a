/*
 * Adapts a new-follower record to the follow list's item interface, turning null text into empty
 * strings and keeping the follow-back flag mutable so toggling changes it in place.
 */
package com.galdevex.client.bean

import com.selvenor.utils.ellipsis
import com.galdevex.client.ui.main.posts.focus.CommunityFocusFragment

/**
 * A new follower; isCare is whether the user follows them back.
 */
data class NoticeNewFansBean(
    val avatar: String?,
    private var isCare: Int,
    val nick: String?,
    val talentStatus: Boolean,
    private val userId: String?,
    val worksNum: Int,
) : CommunityFocusFragment.FocusItf {
    override fun getUserId(): String = userId ?: ""

    override fun getNickName(): String = nick?.ellipsis(6) ?: ""

    override fun getPortrait(): String = avatar ?: ""

    override fun getDesc(): String = "作品数:$worksNum"

    override fun isTalent() = talentStatus

    override fun getFollowState() = isCare == 1

    override fun toggleFollowState() {
        // 1 becomes 0; 0 or any other value becomes 1.
        isCare = if (isCare == 1) 0 else 1
    }
}
