/*
 * Models the states of a paged request as a sealed hierarchy: initial, loading, success, error and
 * pending error. This lets BasePageObserver's when cover every case without an else branch. The
 * companion factories return the base type so callers can post any state to one stream.
 */
package com.solvinia.api

import com.solvinia.bean.Page

sealed class BasePageResponse<T> {
    data class StatusInit<T>(val data: Page<T>?) : BasePageResponse<T>()
    class StatusLoading<T> : BasePageResponse<T>()
    data class StatusSuccess<T>(val data: Page<T>?, val msg: String?, val page: Int?, val pageSize: Int?) : BasePageResponse<T>()
    data class StatusError<T>(val data: Page<T>?, val msg: String?) : BasePageResponse<T>()
    data class StatusPendingError<T>(val data: Page<T>?, val msg: String?, val code: Int?): BasePageResponse<T>()

    companion object {
        fun <T> init(data: Page<T>?): BasePageResponse<T> {
            return StatusInit(data)
        }

        fun <T> loading(): BasePageResponse<T> {
            return StatusLoading()
        }

        /**
         * Takes non-null page and pageSize, although the stored fields are nullable.
         */
        fun <T> success(data: Page<T>?, msg: String?, page: Int, pageSize: Int): BasePageResponse<T> {
            return StatusSuccess(data, msg, page, pageSize)
        }

        fun <T> error(data: Page<T>?, msg: String?): BasePageResponse<T> {
            return StatusError(data, msg)
        }

        fun <T> pendingError(data: Page<T>?, msg: String?, code: Int?): BasePageResponse<T> {
            return StatusPendingError(data, msg, code)
        }
    }
}
