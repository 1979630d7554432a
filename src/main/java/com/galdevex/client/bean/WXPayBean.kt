/*
 * Nullable WeChat Pay order fields; `package` needs backquotes because package is a Kotlin
 * keyword.
 */
package com.galdevex.client.bean

data class WXPayBean(
    val appId: String?,
    val nonceStr: String?,
    val `package`: String?,
    val packageValue: String?,
    val partnerId: String?,
    val prepayId: String?,
    val sign: String?,
    val timeStamp: String?,
    val out_trade_no:String?
)
