/*
 * Groups an optional interval, province and city as one selection.
 */
package com.galdevex.client.bean

import com.galdevex.client.ui.dialog.CityBean
import com.galdevex.client.ui.dialog.ProvinceBean

/**
 * 自定义区间 & 省 & 市 三个为一组
 */
data class IntervalInfo(
    var intervalItem: IntervalItem? = null,
    var provinceBean: ProvinceBean? = null,
    var cityBean: CityBean? = null
) {

    /**
     * True only while all three parts are null; setting any one of them ends it.
     */
    fun isUnSelectState(): Boolean {
        return intervalItem == null && provinceBean == null && cityBean == null
    }
}
