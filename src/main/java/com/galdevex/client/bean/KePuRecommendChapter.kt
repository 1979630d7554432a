/*
 * Immutable data class holding a chapter id plus nullable name and message.
 */
package com.galdevex.client.bean

data class KePuRecommendChapter(
    val id: Int,
    val name: String?,
    val message: String?)
