/*
 * Immutable record for one chapter; MapData fills img with a drawable resource id and color with a
 * parsed color int.
 */
package com.galdevex.client.constant

data class KePuChapter(
    val index: Int,
    val name: String,
    val img: Int,
    val color: Int,
    val desc: String
)
