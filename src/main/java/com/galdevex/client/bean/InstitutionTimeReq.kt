package com.galdevex.client.bean

/**
 * 切换当前诊所请求实体类
 */
data class InstitutionTimeReq(
    val institutionId: String?,// 机构id
    val times: Long?,//当前时间
    val userId: String?//用户id
)
