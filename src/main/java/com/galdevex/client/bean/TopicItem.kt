/*
 * Serializable topic summary; the short constructor sets collectNum and isCollect to 0 and heatNum
 * to null.
 */
package com.galdevex.client.bean

import java.io.Serializable

data class TopicItem(
    val collectNum: Int,
    val diaryNum: String,
    val heatNum: String?,
    val id: Int,
    val isCollect: Int,
    val name: String?
):Serializable {

    constructor(name: String?, diaryNum: String, id: Int) : this(0,diaryNum,null,id,0,name)

    val topicName get() = "#${name}"

    fun showHeatText() = "${heatNum}次浏览"

    fun showDiaryText() = "${diaryNum}条帖子"

    fun showCollectText() = "$collectNum"+"收藏"

    fun showSearchText() = "$diaryNum"+"篇"

    /**
     * Exposed to Java as getIsSelect; any nonzero isCollect reads as collected.
     */
    @get:JvmName("getIsSelect")
    val isSelect get() =  if (isCollect == 0) "收藏" else "已收藏"

}
