/*
 * A comment-or-reply notice row for a multi-type list; its avatar and nick getters mask the author
 * when anonymity applies.
 */
package com.galdevex.client.bean

import com.selvenor.utils.ellipsis
import com.chad.library.adapter.base.entity.MultiItemEntity

data class NoticeCRBean(
    private val avatar: String?,
    val createdTime: String?,
    val diaryContent: String?,
    val diaryType: Int,
    val diaryId: Int,
    val diaryPicture: String?,
    private val nick: String?,
    val reply: String?,
    val response: String?,
    val userId: String?,
    private val isAnonym: Int,
) : MultiItemEntity {
    /**
     * Type 1 for rows with a nonblank response, else 0.
     */
    override fun getItemType(): Int = if (response.isNullOrBlank().not()) 1 else 0

    fun isAnonym(): Boolean {
        // Anonymity needs a nonblank reply too, so flag 1 alone hides nothing.
        return !reply.isNullOrBlank() && isAnonym == 1
    }

    /**
     * 处理匿名显示头像
     */
    fun getShowAvatar(): String? {
        return if (isAnonym()) null else avatar
    }

    /**
     * 处理匿名显示昵称
     */
    fun getShowNick(): String? {
        return if (isAnonym()) "匿名用户" else nick?.ellipsis(6)
    }
}
