/*
 * App version record; every field is nullable, including url and versionCode.
 */
package com.galdevex.client.bean

data class Version(
    val createdTime: String?,
    val id: Int?,
    val onlyUpdate: Int?,
    val updatedTime: String?,
    val url: String?,
    val versionCode: Int?,
    val versionDes: String?
)
