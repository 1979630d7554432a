/*
 * Routes each BaseResponse state that LiveData delivers to a matching callback. Implementers must
 * supply onLoading, onSuccess and onError, while onInit and onPendingError do nothing by default.
 */
package com.selvenor.api

import androidx.lifecycle.Observer

interface BaseObserver<T> : Observer<BaseResponse<T>> {
    override fun onChanged(response: BaseResponse<T>) {
        when (response) {
            is BaseResponse.StatusInit -> {
                onInit(response.data)
            }

            is BaseResponse.StatusLoading -> {
                onLoading()
            }

            is BaseResponse.StatusSuccess -> {
                onSuccess(response.data, response.msg)
            }

            is BaseResponse.StatusError -> {
                onError(response.data, response.msg)
            }

            is BaseResponse.StatusPendingError -> {
                // Only this state passes a code, and the code may be null.
                onPendingError(response.data, response.msg, response.code)
            }
        }
    }

    fun onInit(t: T?) {}

    fun onLoading()

    fun onSuccess(t: T?, msg: String?)

    fun onError(t: T?, msg: String?)

    fun onPendingError(t: T?, msg: String?, code: Int?) {}
}
