package com.galdevex.client.bean

/**
 * 热门问题
 */
data class HotQuestionBean(
    val createdTime: String?,//创建时间
    val id: Int?,//id
    val problem: String?,//问题
    val replyContent: String?,//回复
    val type: Int?,//问题类型
    val typeName: String?,//类型名称
    val updatedTime: String?,//修改时间
    val views: Int?//浏览量

)
