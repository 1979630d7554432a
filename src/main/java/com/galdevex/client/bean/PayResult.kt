/*
 * Outcome of a payment: a success flag, an order number and a reason, each of which may be null.
 */
package com.galdevex.client.bean

data class PayResult(
    val status: Boolean?,
    val orderNum: String?,
    val reason: String?
)
