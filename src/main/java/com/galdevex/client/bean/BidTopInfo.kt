/*
 * Holds a bid entry whose fields, id and index included, are nullable strings.
 */
package com.galdevex.client.bean

data class BidTopInfo(
    val balance: String?,
    val bid: String?,
    val id: String?,
    val index: String?,
    val picture: String?,
    val title: String?
)
