/*
 * Declares five display strings that every asset record type must supply.
 */
package com.galdevex.client.bean

interface AssetRecord {
    val showHeader: String
    val showTime: String
    val showAmount: String
    val showName: String
    val showType: String
}
