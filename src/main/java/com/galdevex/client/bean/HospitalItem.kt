/*
 * Carries a compact record in which every field is nullable, with no behaviour beyond the
 * data-class equality and copying.
 */
package com.galdevex.client.bean

data class HospitalItem(
    val address: String?,
    val distance: String?,
    val id: Int?,
    val logo: String?,
    val name: String?,
    val price: String?,
    val latitude: String?,
    val longitude: String?,
    val serverScope: List<String>?,
    val type: Int?,
)
