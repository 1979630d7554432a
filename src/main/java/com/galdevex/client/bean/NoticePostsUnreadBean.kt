package com.galdevex.client.bean

/**
 * Unread counts of the social entries of the message centre.
 */
data class NoticePostsUnreadBean(
    val commentReplyUnread: Int?,
    val likeUnread: Int?,
    val newFansUnread: Int?
)
