package com.galdevex.client.bean

/**
 * 系统通知
 */
data class SystemNoticeBean(
    val createdTime: String?,
    val id: Int?,
    val message: String?,
    val updatedTime: String?
)
