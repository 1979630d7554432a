/*
 * Pairs a nullable list of items with a nullable wiki entry.
 */
package com.galdevex.client.bean

data class KePuRecommendBean(
    val list: List<KePuBean>?,
    val wiki: KePuRecommendChapter?
)
