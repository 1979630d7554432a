/*
 * Sends a password change for a phone number, choosing one of two API calls by type, and publishes
 * loading, success or error states through one LiveData that observers watch.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse

class ResetPasswordViewModel : VerCodeViewModel() {

    val resetLiveData  by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }
    fun updatePassword(phone: String?, password: String, type: Int) {
        launch({
            resetLiveData.value = BaseResponse.loading()
            // Type 3 calls forgotPassword, and any other value, such as 1, calls updatePassword.
            val resp =
                if (type == 3) mApiManager.forgotPassword(
                    phone, password
                ) else mApiManager.updatePassword(
                    phone, password
                )
            executeResponse(resp, {
                resetLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                resetLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            // A failure from the launched block posts an error with null data and its message.
            resetLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
