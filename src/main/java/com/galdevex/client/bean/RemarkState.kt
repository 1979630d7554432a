package com.galdevex.client.bean

/**
 * A follow-up state of a lead; a null id stands for all states.
 */
data class RemarkState(
    val name: String,
    val id: String?
)
