/*
 * Holds one comment, and turns its raw time into display text or null when the time is missing or
 * blank.
 */
package com.galdevex.client.bean

import com.selvenor.utils.DateStrUtils

data class KePuCommentBean(
    val avatar: String?,
    val commentTime: String?,
    val content: String?,
    val id: Int,
    val nick: String?,
    val userId: String?

){
    fun getShowTime():String?{
        if (commentTime.isNullOrBlank()){
            return null
        }
        return DateStrUtils.showPostCommentTime(commentTime)
    }
}
