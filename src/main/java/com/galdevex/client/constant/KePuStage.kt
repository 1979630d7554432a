/*
 * Immutable record for one stage; MapData fills both img and btnImg with drawable resource ids.
 */
package com.galdevex.client.constant

data class KePuStage(
    val stage: Int,
    val name: String,
    val fullName: String,
    val img: Int,
    val btnImg: Int,
    val desc: String
)
