package com.galdevex.client.bean

/**
 * Every field is nullable, so readers must handle any of them being missing.
 */
data class ChatMessageBodyBean(
    val MsgType: String?,
    val UUID: String?,
    val Text: String?,
    val Url: String?,
    val Size: Int?,
    val Second: Int?,
    val Download_Flag: Int?,
    val ImageFormat: Int?,
    val ImageInfoArray: List<ChatMessageBodyContentImgBean>?
)
