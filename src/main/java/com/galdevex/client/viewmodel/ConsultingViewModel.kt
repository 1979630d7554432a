/*
 * Sends a consult info record to the API and reports the outcome through one LiveData: loading,
 * then success or error. Both requests write to that same LiveData, so observers cannot tell which
 * call produced a state.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ConsultInfo

class ConsultingViewModel: ApiViewModel() {

    /*****申请免费会诊*****/
    val freeConsultLiveData by lazy { MutableLiveData<BaseResponse<String>>() }

    fun freeConsult(consultInfo: ConsultInfo){
        launch({
            // Posted first so observers see progress until success or error replaces it.
            freeConsultLiveData.value = BaseResponse.loading()
            mApiManager.freeConsult(consultInfo).run {
                executeResponse(this,{
                    // this@run is the API response; its data and message pass through unchanged.
                    freeConsultLiveData.value = BaseResponse.success(this@run.data,this@run.message)
                }
                ,{
                    freeConsultLiveData.value = BaseResponse.error(this@run.data,this@run.message)
                })
            }
        },{
            freeConsultLiveData.value = BaseResponse.error(null,it.message)
        })
    }

    /*****申请免费报名*****/
    fun freeSignup(consultInfo: ConsultInfo){
        launch({
            freeConsultLiveData.value = BaseResponse.loading()
            mApiManager.freeSignup(consultInfo).run {
                executeResponse(this,{
                    freeConsultLiveData.value = BaseResponse.success(this@run.data,this@run.message)
                }
                ,{
                    freeConsultLiveData.value = BaseResponse.error(this@run.data,this@run.message)
                })
            }
        },{
            // This failure has no response, so data is null and only the message is kept.
            freeConsultLiveData.value = BaseResponse.error(null,it.message)
        })
    }
}
