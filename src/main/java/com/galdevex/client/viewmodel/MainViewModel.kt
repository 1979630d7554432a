/*
 * Runs four server calls through ApiViewModel's launch and executeResponse helpers on mApiManager.
 * The version check and the app-live-time report publish loading, success or error states into
 * lazily created LiveData for observers. The institution-time and diary-read reports publish
 * nothing.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.selvenor.utils.DateStrUtils
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.InstitutionTimeReq
import com.galdevex.client.bean.PostTimeReq
import com.galdevex.client.bean.Version

class MainViewModel :ApiViewModel(){
    val updateLiveData:MutableLiveData<BaseResponse<Version>> by lazy { MutableLiveData<BaseResponse<Version>>() }
    /**
     * Emits loading, then success or error depending on how executeResponse judges resp. The error
     * lambda given to launch posts error with null data and the throwable's message.
     */
    fun updateVersion(){
        launch(
            block = {
                updateLiveData.value = BaseResponse.loading()
                val resp  = mApiManager.update()
                executeResponse(
                    resp,
                    successBlock = {
                        updateLiveData.value = BaseResponse.success(resp.data,resp.message)
                    },
                    errorBlock = {
                        updateLiveData.value = BaseResponse.error(resp.data,resp.message)
                    }
                )
            },
            error = {
                updateLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }
    fun reportInstitutionTime(req: InstitutionTimeReq){
        launch({
            val resp = mApiManager.reportInstitutionTime(req)
            // No success or error blocks are passed, so no outcome reaches observers.
            executeResponse(resp)
        })
    }
    val reportAppLiveTimeLiveData: MutableLiveData<BaseResponse<Any>> by lazy { MutableLiveData<BaseResponse<Any>>() }
    fun reportAppLiveTime(second:Long,userId:String?){
        launch(
            {
                reportAppLiveTimeLiveData.value = BaseResponse.loading()
                // One timestamp is both formatted into the request and emitted as the success
                // payload in place of resp.data.
                val time = System.currentTimeMillis()
                // The pattern gives seconds precision with no zone offset.
                val resp = mApiManager.reportAppLiveTime(second,userId,DateStrUtils.long2Date(time,"yyyy-MM-dd'T'HH:mm:ss"))
                executeResponse(resp,successBlock = {
                    reportAppLiveTimeLiveData.value = BaseResponse.success(time,resp.message)
                },errorBlock = {
                    reportAppLiveTimeLiveData.value = BaseResponse.error(resp.data,resp.message)
                })
            },{
                reportAppLiveTimeLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }
    fun updateDiaryRead(req: PostTimeReq){
        launch({
            val resp = mApiManager.updateDiaryRead(req)
            executeResponse(resp)
        })
    }
}
