package com.galdevex.client.bean

import com.blankj.utilcode.util.TimeUtils

//代表类型。1：充值，0：使用
data class RechargeRecordBean(val amount: String, val payTime: String, val type: String)//服务器返回的内容
{
    // 交易时间按年月展示
    val dataTime: String get() = TimeUtils.string2Date(payTime)?.let { TimeUtils.millis2String(it.time, "yyyy-MM") } ?: ""

}
