package com.galdevex.client.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A like received: on a post (type 0) or on a comment (type 1), whose text is reply; diaryId is the post.
 */
data class NoticeLikeBean(
    val type: Int?,
    val avatar: String?,
    val showNick: String?,
    val createdTime: String?,
    val diaryContent: String?,
    val diaryPicture: String?,
    val diaryType: Int?,
    val diaryId: Int?,
    val reply: String?
) : MultiItemEntity {
    override fun getItemType(): Int = if (type == 1) 1 else 0
}
