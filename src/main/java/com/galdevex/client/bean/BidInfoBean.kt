/*
 * Holds one bid entry, where only bidAmount can change after construction.
 */
package com.galdevex.client.bean

data class BidInfoBean(
    val balance: String?,
    var bidAmount: String?,
    val id: Int?,
    val index: Int?,
    val logo: String?,
    val name: String?
)
