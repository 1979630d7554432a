package com.galdevex.client.bean

/**
 * A kind of notification the user may switch on or off.
 */
data class NotificationBean(
    val id: Int?,
    val name: String?,
    val notificationSwitch: Boolean?
)
