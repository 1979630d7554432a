package com.galdevex.client.bean

/**
 * The points of a lead or sign-up chart, one value per day.
 */
data class ClueChartData(
    val yValue: List<Int?>?
)
