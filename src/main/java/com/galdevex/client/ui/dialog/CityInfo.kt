/*
 * Holds one province, its id and its optional city list.
 */
package com.galdevex.client.ui.dialog

data class CityInfo(
    val cityResponse: List<CityResponse>?,
    val province: String,
    val provinceId: String
)
