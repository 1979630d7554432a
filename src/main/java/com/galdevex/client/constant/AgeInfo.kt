package com.galdevex.client.constant

/**
 * An age band: id is the value the server sends as ageBand, name what is shown.
 */
data class AgeInfo(
    val id: Int,
    val name: String
)
