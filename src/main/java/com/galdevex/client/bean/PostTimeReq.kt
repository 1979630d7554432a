package com.galdevex.client.bean

/**
 * 帖子浏览时间请求实体类
 */
data class PostTimeReq(
    val id: Int?,
    val length: Long?,
    val userId: String?
)
