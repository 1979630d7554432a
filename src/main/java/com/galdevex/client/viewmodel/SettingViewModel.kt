/*
 * Lets a settings screen fetch version update info and account status from the API manager, each
 * publishing through its own lazily created LiveData. Both calls post loading first, await the
 * request, then post success or error.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.Version

class SettingViewModel : ApiViewModel() {

    val updateLiveData by lazy { MutableLiveData<BaseResponse<Version>>() }

    fun updateVersion() {
        launch({
            updateLiveData.value = BaseResponse.loading()
            val result = mApiManager.update()
            // executeResponse picks the first or second block; both forward the server's data and
            // message, so an error may still carry data.
            executeResponse(result, {
                updateLiveData.value = BaseResponse.success(result.data, result.message)
            }, {
                updateLiveData.value = BaseResponse.error(result.data, result.message)
            })
        }, { e ->
            updateLiveData.value = BaseResponse.error(null, e.message)
        })

    }

    val writeOffState by lazy { MutableLiveData<BaseResponse<Int>>() }
    fun getWriteOffState(userid:String?) {
        launch({
            writeOffState.value = BaseResponse.loading()
            val result = mApiManager.getAccountStatus(userid)
            executeResponse(result, {
                writeOffState.value = BaseResponse.success(result.data, result.message)
            }, {
                writeOffState.value = BaseResponse.error(result.data, result.message)
            })
        }, { e ->
            writeOffState.value = BaseResponse.error(null, e.message)
        })
    }

}
