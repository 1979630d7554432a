/*
 * Province with its id, display name and optional nested city list.
 */
package com.galdevex.client.ui.dialog

data class ProvinceBean(
    val cityResponse: List<CityBean>?,
    val province: String?,
    val provinceId: String?,
)
