/*
 * Holds one city's display name together with its id.
 */
package com.galdevex.client.ui.dialog

data class CityResponse(
    val city: String,
    val cityId: String
)
