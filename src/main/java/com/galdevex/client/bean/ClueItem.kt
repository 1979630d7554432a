package com.galdevex.client.bean

/**
 * A row of the lead list: one user, the questions they sent, and the institution's remark on them.
 */
data class ClueItem(
    val user: ClueUser?,
    val consultList: List<ClueBean>?,
    val myClueNote: ClueNote?
)
