package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel

class InviteViewModel : ApiViewModel() {

    /**
     * Created on first access; each getSunCode call sets loading, then success or error.
     */
    val sunCodeLiveData: MutableLiveData<BaseResponse<String>> by lazy {
        MutableLiveData()
    }

    fun getSunCode(userId: String?) {
        launch({
            // Set before the request so observers can show progress while it runs.
            sunCodeLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getSunCode(userId)
            executeResponse(resp, {
                sunCodeLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                // Keeps the response's data and message, unlike the failure path below.
                sunCodeLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            // Runs as launch's second block; data is null and the message may be null.
            sunCodeLiveData.value = BaseResponse.error(null, it?.message)
        })
    }

}
