/*
 * Carries one collected institution's fields and formats its optional price for display.
 */
package com.galdevex.client.bean

data class CollectInfo(

    val address: String,
    val createdTime: String,
    val hospitalInstitutionsId: String,
    val id: String,
    val logo: String,
    val name: String,
    val price: String?,
    val serviceScope: String?,
    val serviceScopeSet: List<String>?
) {
    fun getShowPrice(): String {
        // A null or blank price shows ¥0.0, and "12.5" shows ¥12.5.
        return if (price.isNullOrBlank()) "¥0.0"
        else "¥$price"
    }
}
