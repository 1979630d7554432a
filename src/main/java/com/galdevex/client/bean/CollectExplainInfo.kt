package com.galdevex.client.bean

/**
 * A collected report interpretation: report is the picture of the report.
 */
data class CollectExplainInfo(
    val reportId: String?,
    val title: String?,
    val content: String?,
    val report: String?,
    val labelList: List<String?>?
)
