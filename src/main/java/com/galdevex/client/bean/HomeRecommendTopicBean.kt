/*
 * Holds a recommended topic, formatting its heat count for display.
 */
package com.galdevex.client.bean

import com.selvenor.utils.toStripTrailingZerosScaleString
import java.math.BigDecimal

data class HomeRecommendTopicBean(val id: Int, val name: String?, private val heat: Int) {
    /**
     * For heat of 10000 or more, heat is divided by 10000 and formatted to one decimal place
     * before "w" is appended; for example, 25000 gives 2.5 before formatting.
     */
    val showHeat: String
        get() = if (heat >= 10000) {
            "${BigDecimal(heat * 1.0 / 10000).toStripTrailingZerosScaleString(1)}w"
        } else heat.toString()
}
