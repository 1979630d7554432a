/*
 * Sends account-cancellation and cancel-application requests through the inherited mApiManager and
 * publishes each call's loading, success or error state on its own LiveData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse

class WriteOffViewModel:VerCodeViewModel() {
    /**
     * Created on first access and shared by every writeOff call, so each new call replaces the
     * previous result.
     */
    val writeOffLiveData by lazy {MutableLiveData<BaseResponse<String>>()  }
    fun writeOff(phone:String,code:String,userid:String?,role:Int?,type:Int){
        launch({
            // Loading is set before the request so observers can show progress while it runs.
            writeOffLiveData.value = com.selvenor.api.BaseResponse.loading()
            val response=mApiManager.accountCancellation(phone,code,userid,role,type)
            // executeResponse decides which lambda runs; both forward response.data and
            // response.message, so the error branch still carries the server's data.
            executeResponse(response,{
                writeOffLiveData.value =com.selvenor. api.BaseResponse.success(response.data,response.message)
            }, {
                writeOffLiveData.value =com.selvenor. api.BaseResponse.error(response.data,response.message)
            })
        },{
            // When launch reports a failure, only its message is published, with no data.
            writeOffLiveData.value = com.selvenor. api.BaseResponse.error(null, it.message)
        })
    }

    val undoLiveData by lazy {MutableLiveData<BaseResponse<String>>()  }
    fun undo(userid: String?){
        launch({
            undoLiveData.value = com.selvenor.api.BaseResponse.loading()
            // Follows the same flow as writeOff but sends only userid.
            val response=mApiManager.getCancelApplication(userid)
            executeResponse(response,{
                undoLiveData.value =com.selvenor. api.BaseResponse.success(response.data,response.message)
            }, {
                undoLiveData.value =com.selvenor. api.BaseResponse.error(response.data,response.message)
            })
        },{
            undoLiveData.value = com.selvenor. api.BaseResponse.error(null, it.message)
        })
    }
}
