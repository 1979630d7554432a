/*
 * Wraps a payment record for display, deriving a type label, a combined name and a year-month
 * string from the raw fields.
 */
package com.galdevex.client.bean

import com.blankj.utilcode.util.TimeUtils

data class PayRecordBean(
    val amount: String?,
    val createdTime: String?,
    val way: Int?,
    val avatar: String?,
    val name: String?
) {
    val showType: String?
        get() = when (way) {
            0 -> "客户咨询"
            2 -> "活动报名"
            else -> null
        }

    /**
     * Joins the label and the name with a hyphen when both exist; otherwise it falls back to
     * whichever one is non-null.
     */
    val showName: String?
        get() = if (name == null || showType == null) showType ?: name else "$showType-$name"

    val dataTime: String
        get() = createdTime?.let { TimeUtils.string2Date(it) }?.let {
            TimeUtils.millis2String(
                it.time,
                "yyyy-MM"
            )
        } ?: ""

}
