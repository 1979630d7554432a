/*
 * Holds a record of many fields, mostly nullable strings and lists, with two accessors that give
 * fallback values for the price text and the first banner entry.
 */
package com.galdevex.client.bean

data class HospitalInfo(
    val banner: String,
    val bidAmount: Int,
    val city: String,
    val cooperationIds: String,
    val environment: String,
    val experts: Any,
    val honor: String,
    val serviceScope: Int,
    val status: String,
    val times: Int,
    val type: Int,
    val id: String?,
    val name: String?,
    val logo: String?,
    val price: String?,
    val address: String?,
    val province: String?,
    val introduce: String,
    val mainPicture: String?,
    val createdTime: String?,
    val updatedTime: String?,
    val label: String?,
    val isDel: String?,
    val longitude: String?,
    val latitude: String?,
    val distance: String?,
    val serverScope: List<String>?,
    val regional: String?,
    val banners: List<String>?,
) {
    /**
     * A null, empty or whitespace-only price gives the literal "0.0"; any other text is returned
     * unchanged, so "12" stays "12".
     */
    fun getShowPrice(): String {
        if (price.isNullOrBlank()) {
            return "0.0"
        }
        return price;
    }

    /**
     * Returns null for a missing or empty list instead of throwing, and the check lets banners[0]
     * compile without a null assertion.
     */
    fun getFirstBanner(): String? {
        if (banners.isNullOrEmpty()) return null
        return banners[0]
    }
}
