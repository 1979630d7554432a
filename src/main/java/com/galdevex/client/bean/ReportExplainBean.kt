/*
 * Holds a report entry with its collect state and its view, collect and comment counts, and turns
 * those counts into display strings. Counts above 10000 are divided by 10000 and shown with a 万
 * suffix, and null counts show as "0".
 */
package com.galdevex.client.bean

import com.selvenor.utils.toStripTrailingZerosScaleString
import java.math.BigDecimal

/**
 * @packageName com.galdevex.client.bean
 * @fileName:ReportExplainBean
 */
data class ReportExplainBean (
    val content: String?,
    val createdTime: String?,
    val id: Int?,
    val report: String?,
    val reportName: String?,
    val type: Int?,
    val typeName: String?,
    val updatedTime: String?,
    val views: Int? ,
    val label: String?,
    private var collectState:Int?,
    var comments: Int?,
var collectionTotal: Int?
){
    /**
     * Splits the semicolon-separated label into a list; a null label gives null.
     */
    val labels:List<String>? get() {
        return label?.split(";")
    }

    fun isCollect() = collectState != null && collectState == 1

    /**
     * The total changes before collectState flips, because isCollect reads the old state: a
     * collected entry lowers the total by one, otherwise it rises by one, and a null total becomes
     * 0 or 1. A null collectState counts as not collected and becomes 1.
     */
    fun toggleCollect(){
        if (isCollect()) {
            collectionTotal = collectionTotal?.minus(1) ?: 0
        } else {
            collectionTotal =collectionTotal?.plus(1) ?: 1
        }
        collectState = if (isCollect()) 0 else 1
    }


    fun getShowViewCount():String {
        // The count is divided as a decimal before formatting, so 25000 gives "2.5万". Exactly 10000 stays
        // "10000".
        return if (views == null) "0" else if (this.views!! > 10000) BigDecimal((views / 10000.0).toString()).toStripTrailingZerosScaleString(
            2
        ) + "万" else views.toString()
    }

    fun getShowCollectCount(): String {
        return if (this.collectionTotal == null) "0" else if (this.collectionTotal!! > 10000) BigDecimal((this.collectionTotal!!  / 10000.0).toString()).toStripTrailingZerosScaleString(
            2
        ) + "万" else this.collectionTotal.toString()
    }

    fun getShowCommentCount(): String {
        return if (this.comments == null) "0" else if (this.comments!! > 10000) BigDecimal((this.comments!!  / 10000.0).toString()).toStripTrailingZerosScaleString(
            2
        ) + "万" else this.comments.toString()
    }

}
