/*
 * Pairs a required integer key with required text, both fixed at construction.
 */
package com.galdevex.client.bean

data class DateInfo(
    val key: Int,//数据回传给后台用的
    val value: String,//界面显示的内容
)
