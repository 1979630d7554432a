/*
 * Holds an order number and body text as one nullable-field value.
 */
package com.galdevex.client.bean

data class AlipayInfo(
    val orderNo: String?,
    val body: String?
)
