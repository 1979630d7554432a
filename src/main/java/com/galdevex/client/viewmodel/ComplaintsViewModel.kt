/*
 * Sends a complaint's text through the API manager and publishes a loading state, then a success
 * or error state, on one LiveData for observers to watch.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel

class ComplaintsViewModel: ApiViewModel() {

    val pushComplaintsLiveData: MutableLiveData<BaseResponse<String?>> by lazy { MutableLiveData() }
    fun pushComplaints(content: String){
        launch({
            pushComplaintsLiveData.value = BaseResponse.loading()
            val resp = mApiManager.pushComplaints(content)
            executeResponse(resp,{
                pushComplaintsLiveData.value = BaseResponse.success(resp.data, resp.message)
            },{
                pushComplaintsLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        },{
            // Reached when the launched block throws, so there is no response: data is null and
            // only the exception's message is passed on.
            pushComplaintsLiveData.value = BaseResponse.error(null, it.message)
        })
    }

}
