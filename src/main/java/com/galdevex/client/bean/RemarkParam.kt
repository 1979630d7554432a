package com.galdevex.client.bean

/**
 * Every field defaults to null; status is sent as a string.
 */
data class RemarkParam(
    var id: String? = null, // 订单id
    var institutionUserId: String? = null, // 机构用户标识
    var remark: String? = null, //备注
    var status: String? = null, //状态 status:1 完成 , 2 取消
    var userId: String? = null //机构用户标识
)
