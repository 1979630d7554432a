package com.galdevex.client.bean

/**
 * Unread count of one assistant entry of the message centre, named by its title.
 */
data class NoticeTopUnreadBean(
    val title: String?,
    val unread: Int?
)
