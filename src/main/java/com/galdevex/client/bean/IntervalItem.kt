package com.galdevex.client.bean

/**
 * 自定义区间 下限 上限
 */
data class IntervalItem(
    var isCheck: Boolean = false,// 是否选中
    val itemName: String,
    val maximum: Int,// 最大
    val minimum: Int// 最小
)
