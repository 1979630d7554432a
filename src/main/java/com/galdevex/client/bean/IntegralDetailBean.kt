/*
 * Holds one points-detail entry and formats its date and signed amount for display.
 */
package com.galdevex.client.bean

import com.selvenor.utils.DateStrUtils

/**
 *  积分明细
 */
data class IntegralDetailBean(val createdTime:String?,
                              val name: String?,
                              private val num:Int,
                              val type:String?,
                              val userId:String?){
    fun getDateHeader():String?=DateStrUtils.str2Str(createdTime,"yyyy-MM-dd")

    /**
     * Only positive amounts get a plus, so 5 shows "+5", 0 shows "0" and -3 shows "-3".
     */
    fun getShowNum():String= when {
        num>0 -> "+$num"
        else -> num.toString()
    }



}
