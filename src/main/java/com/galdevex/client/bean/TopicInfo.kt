/*
 * Topic entry for a multi-type list that takes its view type from the attached diary post.
 */
package com.galdevex.client.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TopicInfo(
    val collectNum: Int,
    val diary: PostsItem,
    val diaryNum: Int,
    val heatNum: Int,
    val id: Int,
    var isCollect: Int,
    val name: String?
) : MultiItemEntity {
    val topicName get() = "#${name}"
    val hot get() = "热度: $heatNum"
    val collect get() = if (isCollect == 0) "收藏" else "已收藏"

    /**
     * Any nonzero isCollect becomes 0; only 0 becomes 1.
     */
    fun toggleCollect() {
        if (isCollect == 0) {
            isCollect = 1
        } else {
            isCollect = 0
        }
    }

    override fun getItemType(): Int = diary.type
}
