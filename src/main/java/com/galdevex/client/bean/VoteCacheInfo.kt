/*
 * Mutable holder for a vote in progress; every field is nullable except the anonymity flag.
 */
package com.galdevex.client.bean

data class VoteCacheInfo(
    var title: String? = null,
    var topicName: String? = null,
    var topicId: Int? = null,
    var model: Int? = 0,
    var anonymous: Boolean = false,
    var day: Int? = null,
    var itemList: MutableList<VoteInfo>? = null
)
