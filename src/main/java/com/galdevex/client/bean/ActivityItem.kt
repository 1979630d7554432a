/*
 * Pairs an activity id with its optional picture field.
 */
package com.galdevex.client.bean

data class ActivityItem(
   val id: String,
   val picture: String?
)
