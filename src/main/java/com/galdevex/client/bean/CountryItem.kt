/*
 * Holds an optional id and an optional name for one entry.
 */
package com.galdevex.client.bean

data class CountryItem(
    val id: String?,
    val name: String?
)
