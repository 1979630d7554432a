/*
 * Pairs a price string with its describing content text.
 */
package com.galdevex.client.bean

data class PriceInfo(
    val price : String,
    val content :String
)
