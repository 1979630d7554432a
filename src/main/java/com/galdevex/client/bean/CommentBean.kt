/*
 * Adapts one comment record to CommentInfo so display code reads it through the interface.
 */
package com.galdevex.client.bean

import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.ellipsis

data class CommentBean(
    val appraiseTime: String,
    val content: String?,
    val createdTime: String?,
    val id: String?,
    val institutionId: String?,
    val status: Int?,
    val updatedTime: String?,
    val userAvatar: String?,
    val userId: String?,
    val userNick: String?
) : CommentInfo {

    override fun getAvatar(): String? {
        return userAvatar
    }

    override fun getShowContent(): String? {
        return content
    }

    override fun getShowTime(): String {
        // The shown time comes from appraiseTime, not createdTime, and is formatted by
        // DateStrUtils.
        return DateStrUtils.showCommentTime(appraiseTime)
    }

    override fun getNick(): String? {
        // The nick is shortened through ellipsis(6), and a null nick stays null.
        return userNick?.ellipsis(6)
    }
}
