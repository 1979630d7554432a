/*
 * Wraps one nullable payload with a nullable status code and message.
 */
package com.solvinia.bean

data class BaseResp<T>(
    val code: Int?,
    val message: String?,
    val data: T?,
)
