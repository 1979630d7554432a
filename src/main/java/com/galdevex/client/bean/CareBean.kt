/*
 * Holds one record with a non-null id and numberDays, where only roleName can change.
 */
package com.galdevex.client.bean

data class CareBean(
    val avatar: String?,
    val bindUserId: String?,
    val id: Long,
    val numberDays: Int,
    val passphrase: String?,
    var roleName: String?
)
