/*
 * Models a request's state as a sealed hierarchy that carries optional data. Its companion
 * factories each return the base type, so one LiveData<BaseResponse<T>> can hold any of the
 * states.
 */
package com.selvenor.api

sealed class BaseResponse<T>(
    val data: T?
) {
    class StatusInit<T>(data: T?) : BaseResponse<T>(data)
    /**
     * Loading always carries null data.
     */
    class StatusLoading<T> : BaseResponse<T>(null)
    class StatusSuccess<T>(
        data: T?,
        val msg: String?
    ) : BaseResponse<T>(data)

    class StatusError<T>(
        data: T?,
        val msg: String?
    ) : BaseResponse<T>(data)

    /**
     * The only state with a code; msg and code may both be null.
     */
    class StatusPendingError<T>(
        data: T?,
        val msg: String?,
        val code: Int?
    ) : BaseResponse<T>(data)

    companion object {
        fun <T> init(data: T?): BaseResponse<T> {
            return StatusInit(data)
        }

        fun <T> loading(): BaseResponse<T> {
            return StatusLoading()
        }

        fun <T> success(data: T?, msg: String?): BaseResponse<T> {
            return StatusSuccess(
                data, msg
            )
        }

        fun <T> error(data: T?, msg: String?): BaseResponse<T> {
            return StatusError(
                data, msg
            )
        }

        fun <T> pendingError(data: T?, msg: String?, code: Int?): BaseResponse<T> {
            return StatusPendingError(
                data, msg, code
            )
        }
    }
}
