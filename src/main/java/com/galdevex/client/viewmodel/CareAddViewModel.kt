/*
 * Sends a bind request through the API manager and reports its progress on addLiveData: loading
 * first, then success or error from the response, or the message of a failure.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel

class CareAddViewModel : ApiViewModel() {
    val addLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }

    fun bindCare(passphrase: String?, roleName: String, usUserId: String?) {
        // If the block fails, the second lambda publishes an error with null data and the
        // failure's message.
        launch({
            addLiveData.value = BaseResponse.loading()
            val resp = mApiManager.bindCare(passphrase, roleName, usUserId)
            executeResponse(resp, {
                addLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                addLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { e -> addLiveData.value = BaseResponse.error(null, e.message) })
    }
}
