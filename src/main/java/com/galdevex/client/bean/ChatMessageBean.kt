/*
 * Maps one chat message from JSON through Gson, whose SerializedName annotations bind capitalised
 * keys such as From_Account to these properties; every field is nullable, so absent keys leave
 * them null.
 */
package com.galdevex.client.bean

import com.google.gson.annotations.SerializedName

data class ChatMessageBean(
    @SerializedName("From_Account") val from_Account: String?,
    @SerializedName("IsPlaceMsg") val isPlaceMsg: Int?,
    @SerializedName("MsgBody") val msgBody: ChatMessageBodyBean?,
    @SerializedName("MsgPriority") val msgPriority: String?,
    @SerializedName("MsgRandom") val msgRandom: Long?,
    @SerializedName("MsgSeq") val msgSeq: Long?,
    @SerializedName("MsgTimeStamp") val msgTimeStamp: Long?
)
