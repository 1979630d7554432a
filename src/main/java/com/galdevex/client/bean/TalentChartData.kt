/*
 * Pairs a total count with an optional list of chart points.
 */
package com.galdevex.client.bean

data class TalentChartData(
    val totalCount: Int,
    val data: List<TalentChartBean>?
)
