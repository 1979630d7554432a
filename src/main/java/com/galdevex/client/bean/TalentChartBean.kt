/*
 * Holds one chart point: a count and its optional time label.
 */
package com.galdevex.client.bean

data class TalentChartBean(
    val number: Int,
    val time: String?
)
