/*
 * Registers an account from the phone, password and auth code using the launch and mApiManager
 * members inherited through VerCodeViewModel, and reports a loading state and then a success or an
 * error on registerLiveData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse

class RegisterViewModel : VerCodeViewModel() {

    val registerLiveData: MutableLiveData<BaseResponse<String>> by lazy { MutableLiveData() }

    fun register(phone: String?, password: String, authCode: String?) {
        launch({
            registerLiveData.value = BaseResponse.loading()
            val res = mApiManager.register(phone, password, authCode)
            // executeResponse decides which lambda runs; both keep the server's message, and the
            // error branch still passes res.data along.
            executeResponse(res, { registerLiveData.value = BaseResponse.success(res.data, res.message) }, { registerLiveData.value = BaseResponse.error(res.data, res.message) })
        }, { registerLiveData.value = BaseResponse.error(null, it.message) })
    }
}
