/*
 * A notice helper message row holding sender details, message text and read state; every string
 * may be null.
 */
package com.galdevex.client.bean

data class NoticeHelperBean(
    val avatar: String?,
    val createdTime: String?,
    val haveRead: Boolean,
    val id: Int,
    val isRead: Boolean,
    //通知消息
    val message: String?,
    val messageDate: String?,
    val nick: String?,
    val other: String?,
    val type: String?,
    val updatedTime: String?,
    val userId: String?
)
