package com.galdevex.client.bean

/**
 * 极光消息额外字段解析
 */
data class JMessageExtra(
    val nick:String?,// 昵称
    val audience:String?,
    val user_id:String?,
    val time:String?,// 时间
    val avatar:String?,// 头像
    val type:String?,// 消息类型
    val message:String?// 消息内容
)
