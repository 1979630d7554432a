package com.galdevex.client.bean

/**
 * An institution's remark on a user who asked it; status is the follow-up state id.
 */
data class ClueNote(
    val id: String?,
    val userId: String?,
    val remark: String?,
    val status: String?
)
