/*
 * Declares the display fields a comment supplies; only the time must be non-null.
 */
package com.galdevex.client.bean

interface CommentInfo {

    fun getAvatar(): String?

    fun getShowContent(): String?

    fun getShowTime(): String

    fun getNick(): String?
}
