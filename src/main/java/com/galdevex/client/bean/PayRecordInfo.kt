/*
 * Payment record data in which only amount may be null.
 */
package com.galdevex.client.bean

data class PayRecordInfo(
    val amount: String?,
    val avatar: String,
    val createdTime: String,
    val name: String,
    val way: Int
)
