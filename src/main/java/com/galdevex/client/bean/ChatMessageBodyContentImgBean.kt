package com.galdevex.client.bean

/**
 * Type: 图片类型
 * Size: 照片大小
 * Width: 照片宽度
 * Height 照片高度
 * URL  对应照片地址
 */
data class ChatMessageBodyContentImgBean(
    val Type: Int?,
    val Size: Int?,
    val Width: Int?,
    val Height: Int?,
    val URL: String?
)
