/*
 * Submits a new phone number with its verification code and publishes loading, success or error
 * through one LiveData, using request helpers inherited from VerCodeViewModel.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse

class EditPhoneViewModel : VerCodeViewModel() {

    val edtPhoneLiveData: MutableLiveData<BaseResponse<Any>> by lazy { MutableLiveData<BaseResponse<Any>>() }

    fun edtPhone(phone: String, authCode: String) {
        launch(
            {
                edtPhoneLiveData.setValue(BaseResponse.loading())
                val resp = mApiManager.edtPhone(phone, authCode)
                // executeResponse picks the first or second lambda from the response, so an error
                // state still carries the server's data and message.
                executeResponse(resp, {
                    edtPhoneLiveData.setValue(BaseResponse.success(resp.data, resp.message))
                }, {
                    edtPhoneLiveData.setValue(BaseResponse.error(resp.data, resp.message))
                })
            },
            {
                edtPhoneLiveData.setValue(BaseResponse.error(null, it.message))
            }
        )
    }

}
