package com.galdevex.client.bean

import com.google.gson.annotations.SerializedName

/**
 * Type: 图片类型
 * Size: 照片大小
 * Width: 照片宽度
 * Height 照片高度
 * URL  对应照片地址
 */
data class ChatMessageBodyContentImgBean(
    @SerializedName("Type") val type: Int?,
    @SerializedName("Size") val size: Int?,
    @SerializedName("Width") val width: Int?,
    @SerializedName("Height") val height: Int?,
    @SerializedName("URL") val url: String?
)
