/*
 * Holds nullable date, pay state and name values used as filter criteria.
 */
package com.galdevex.client.bean

data class FilterStatus(var date: String?, var payState: Int?, var name: String?)
