package com.galdevex.client.bean

/**
 * 院内服务
 */
data class ScopeInfo(
    val hospitalInstitutionsId: Int?,
    val id: Int?,
    val secondDetail: String?,
    val secondPrice: String?,
    val thirdDetail: String?,
    val thirdPrice: String?
)
