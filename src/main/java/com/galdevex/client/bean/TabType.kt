package com.galdevex.client.bean

/**
 * 标签
 */
data class TabType(
    // 类型
    val type: String?,
    // 创建时间
    val createdTime: String?,
    // ID
    val id: Int?,
    // 修改时间
    val updatedTime: String?
) : TabInf {

    /**
     * A null type gives an empty title, keeping tab non-null.
     */
    override val tab get() = type ?: ""
}
