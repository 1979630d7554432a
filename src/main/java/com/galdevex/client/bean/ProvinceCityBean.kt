/*
 * Holds a province and city pair; either value may be null.
 */
package com.galdevex.client.bean

data class ProvinceCityBean(
    val province : String?,
    val city : String?
)
