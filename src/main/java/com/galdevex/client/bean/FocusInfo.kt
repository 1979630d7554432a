/*
 * Adapts a followed user's data to CommunityFocusFragment.FocusItf so that fragment can show and
 * update the entry. The nickname is shortened, and the description shows the works count. The
 * follow state is stored as an Int flag that toggleFollowState flips in place.
 */
package com.galdevex.client.bean

import com.selvenor.utils.ellipsis
import com.galdevex.client.ui.main.posts.focus.CommunityFocusFragment

data class FocusInfo(
    val avatar: String?,
    private var isCare: Int,
    val nick: String?,
    val talentStatus: Boolean,
    private val userId: String?,
    val worksNum: Int,
) : CommunityFocusFragment.FocusItf {
    override fun getUserId(): String? = userId

    override fun getPortrait(): String? =
        avatar

    override fun getNickName(): String? =
        nick?.ellipsis(6)

    override fun getDesc(): String =
        "作品数:$worksNum"

    /**
     * Only the value 1 counts as followed.
     */
    override fun getFollowState(): Boolean =
        isCare == 1

    override fun isTalent() = talentStatus

    override fun toggleFollowState() {
        // Any value other than 1 becomes 1, so a first toggle from 2 gives 1.
        isCare = if (isCare == 1) 0 else 1
    }


}
