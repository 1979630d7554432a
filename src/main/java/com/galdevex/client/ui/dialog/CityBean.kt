/*
 * Holds a city name and its id; both may be null.
 */
package com.galdevex.client.ui.dialog

data class CityBean(
    val city: String?,
    val cityId: String?
)
