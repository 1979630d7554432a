/*
 * Holds one service scope entry of an institution, with its price, introduction and picture.
 */
package com.galdevex.client.bean

/**
 * 服务范围
 */
data class ScopeBean(
        // id
        val id: Int?,
        // 医院id
        val institutionsId: Int?,
        // 价格
        val price: Double?,
        // 项目介绍
        val serviceIntroduce: String?,
        // 服务范围
        val serviceScope: String?,
        // 图片
        val picture: String?
) {
    /**
     * Only id decides equality and hash, so two entries with the same id count as equal, even two
     * with a null id.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ScopeBean)
            return id == other.id

        return false
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
