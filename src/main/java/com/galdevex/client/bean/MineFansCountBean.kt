/*
 * Formats care and fans counts for display, switching to a w-suffixed figure from 10000 up.
 */
package com.galdevex.client.bean

import com.selvenor.utils.toScaleString
import java.math.BigDecimal

data class MineFansCountBean(private val careNum: Int, private val fansNum: Int) {

    val showCareNum: String
        get() = getCountStr(careNum)

    val showFansNum: String
        get() = getCountStr(fansNum)

    /**
     * For example, 12345 divides to 1.2345, which is passed to toScaleString(1) and then suffixed
     * with w; 9999 stays 9999.
     */
    private fun getCountStr(count: Int) =
        if (count >= 10000)
            "${
                BigDecimal(count.toString())
                    .divide(BigDecimal("10000")).toScaleString(1)
            }w"
        else count.toString()

}
