/*
 * Carries one listed place: address, logo, name, type, scope entries, and optional id, distance
 * and price.
 */
package com.galdevex.client.bean

data class CountryBean(
    val address: String,
    val distance: String?,
    val id: String?,
    val logo: String,
    val name: String,
    val price: String?,
    val serverScope: List<Any>,
    val type: Int
)
