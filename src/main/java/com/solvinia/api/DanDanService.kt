/*
 * Holds only two integer code constants and declares no methods.
 */
package com.solvinia.api

interface DanDanService {
    companion object {
        const val HTTP_SUCCESS_CODE = 0
        const val HTTP_AUTH_ERROR_CODE = 7003
    }
}
