/*
 * Holds one consultation query record and derives a slash-joined note line and a date-only
 * creation time for display.
 */
package com.galdevex.client.bean

import com.blankj.utilcode.util.TimeUtils

data class ConsultQueryInfo(
    val id: String?,
    val name: String?,
    val gender: String?,
    val age: String?,
    val phone: String?,
    val remark: String?,// 住址/备注
    val institutionId: String?,
    val status: String?,
    val userId: String?,
    val institutionName: String?,
    val createdTime: String?,
) {
    // 备注: 姓名/性别/年龄岁/电话
    val info: String get(){
        var res = "备注: $name"
        // Codes 1 and 2 map to 男 and 女; any other value adds no gender segment.
        val genderStr = when(gender){
            "1"->{"男"}
            "2"->{"女"}
            else -> {""}
        }
        if (genderStr.isNotBlank()){
            res += "/$genderStr"
        }
        if (!age.isNullOrBlank()){
            res += "/${age}岁"
        }
        // For example, name A, gender 2 and age 30 yield 备注: A/女/30岁/ followed by the phone.
        res += "/$phone"
        return res
    }

    fun displayTime():String{
        // Parses with the utility's default pattern, then keeps only year-month-day.
        val time = TimeUtils.string2Millis(createdTime)
        return TimeUtils.millis2String(time, "yyyy-MM-dd")
    }

}
