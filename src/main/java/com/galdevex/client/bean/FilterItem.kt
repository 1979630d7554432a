/*
 * Holds a filter option's display name and whether the user has checked it.
 */
package com.galdevex.client.bean

data class FilterItem(
    val itemName: String,
    var checked: Boolean
)
