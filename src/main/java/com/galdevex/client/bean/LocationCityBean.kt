/*
 * Holds nullable province and city names with lat and long values.
 */
package com.galdevex.client.bean

data class LocationCityBean(val province: String?,
                            val city: String?,
                            val lat: Double?,
                            val long: Double?)
