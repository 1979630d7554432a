/*
 * Holds one sign-in task with its reward points, progress counts and per-platform links.
 */
package com.galdevex.client.bean

data class SignInTaskBean(
    val androidUrl: String?,
    val buttonDescribe: String?,
    val completeNum: Int,
    val id: Int,
    val img: String?,
    val integration: Int,
    val iosUrl: String?,
    val isComplete: Boolean,
    val name: String?,
    val taskNum: Int,
    val wxUrl: String?
)
