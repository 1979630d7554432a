/*
 * Holds an API response's nullable status code, message and list payload.
 */
package com.solvinia.bean

class BaseListResp<T>(
    val code: Int?,
    val message: String?,
    val data : List<T>?
)
