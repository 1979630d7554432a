/*
 * Notice list entry: a long id plus nullable title, message and date.
 */
package com.galdevex.client.bean

data class NoticeHomeListBean(
    val id: Long,
    val message: String?,
    val messageDate: String?,
    val title: String?
)
