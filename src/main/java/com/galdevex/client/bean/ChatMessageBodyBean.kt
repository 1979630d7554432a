/*
 * Holds one chat message body as parsed by Gson from JSON whose keys are the SerializedName
 * values. Every field is nullable, so keys absent from the JSON come through as null, and image
 * details arrive as a list of ChatMessageBodyContentImgBean entries.
 */
package com.galdevex.client.bean

import com.google.gson.annotations.SerializedName

data class ChatMessageBodyBean(
    @SerializedName("MsgType") val msgType: String?,
    @SerializedName("UUID") val uuid: String?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Url") val url: String?,
    @SerializedName("Size") val size: Int?,
    @SerializedName("Second") val second: Int?,
    @SerializedName("Download_Flag") val download_Flag: Int?,
    @SerializedName("ImageFormat") val imageFormat: Int?,
    @SerializedName("ImageInfoArray") val imageInfoArray: List<ChatMessageBodyContentImgBean>?
)
