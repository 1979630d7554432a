/*
 * Exposes the comment, collect and praise totals as display strings, each formatted by one helper
 * that switches to w units from 10000 up.
 */
package com.galdevex.client.bean

import com.selvenor.utils.toScaleString
import java.math.BigDecimal

/**
 * @Decription: 首页-我的-获赞总数bean
 */
data class MineLikesCountBean(
    private val commentTotal: Int,
    private val collectTotal: Int,
    private val praiseTotal: Int,
) {
    val showCommentTotal: String
        get() = getCountStr(commentTotal)
    val showCollectTotal: String
        get() = getCountStr(collectTotal)
    val showPraiseTotal: String
        get() = getCountStr(praiseTotal)

    private fun getCountStr(count: Int): String {
        return if (count >= 10000) {
            // Division by 10000 always terminates, so it cannot throw; 12345 gives 1.2345 before
            // scaling.
            count.toString().toBigDecimal().divide(BigDecimal("10000")).toScaleString(1) + "w"
        } else {
            count.toString()
        }
    }
}
