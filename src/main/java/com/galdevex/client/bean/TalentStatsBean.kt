/*
 * Adapts one stats entry to TalentStatsItf by turning raw counts into short display strings and
 * turning the change into a sign. Counts above 9999 are divided by 10000 and given a w suffix.
 * Counts above 999999 show a fixed capped string instead.
 */
package com.galdevex.client.bean

import com.selvenor.utils.toStripTrailingZerosScaleString
import com.galdevex.client.ui.talent.TalentStatsItf
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 人才首页上方数据统计
 */
data class TalentStatsBean(
    val changeNumber: Int,  //比较昨天 和 上周 的数量 的差值
    val name: String?,
    val number: Int         //数量
)  : TalentStatsItf {
    override val count: String
        get() = getShortStr(number)
    override val label: String
        get() = name ?: ""
    override val changeCount: String
        get() {
            // Zero shows as "-0"; for other values the sign is dropped here and reported through
            // change.
            return if (changeNumber == 0) "-0" else getShortStr(abs(changeNumber))
        }
    override val change: Int
        get() {
            return when {
                changeNumber < 0 -> -1
                changeNumber > 0 -> 1
                else -> 0
            }
        }

    //传递数字，获得缩写
    private fun getShortStr(count: Int): String {
        return if (count > 999999) {
            "99.9w+"
        } else if (count > 9999) {
            "${BigDecimal(count.toString()).divide(BigDecimal("10000")).toStripTrailingZerosScaleString(1)}w"
        } else {
            count.toString()
        }
    }
}
