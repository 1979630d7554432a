package com.galdevex.client.bean

/**
 * Every field is nullable, so any of them may be absent and must be null-checked before use.
 */
data class ChatMessageBean(
    val From_Account: String?,
    val IsPlaceMsg: Int?,
    val MsgBody: ChatMessageBodyBean?,
    val MsgPriority: String?,
    val MsgRandom: Long?,
    val MsgSeq: Long?,
    val MsgTimeStamp: Long?
)
