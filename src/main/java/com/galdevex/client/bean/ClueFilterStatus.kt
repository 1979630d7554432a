package com.galdevex.client.bean

/**
 * The last filter of the lead list, kept so a reopened filter dialog is filled back in.
 */
data class ClueFilterStatus(
    val nick: String?,
    val phone: String?,
    val state: Int?
)
