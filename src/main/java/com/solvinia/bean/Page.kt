/*
 * Holds one page of records along with its paging counters and metadata.
 */
package com.solvinia.bean

data class Page<T>(
    val countId: Any,
    val current: Int?,
    val hitCount: Boolean?,
    val maxLimit: Any?,
    val optimizeCountSql: Boolean?,
    val orders: List<Any>?,
    val pages: Int?,
    val records: List<T>?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?
) {
     /**
      * A missing current counts as 1 and missing pages as 0, so a null page count means no next
      * page.
      */
     fun hasNext() = (current ?: 1) < (pages ?: 0)
}
