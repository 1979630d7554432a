/*
 * Fetches clue chart data for a type, date range and user, and reports each stage on one lazily
 * created LiveData. Observers get loading before the request, then success or error depending on
 * the response, or an error with a null body if the launched block fails.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.ClueChartData

class ClueChartViewModel :ClueViewModel() {
    val clueChartLiveData :MutableLiveData<BaseResponse<ClueChartData>> by lazy {
        MutableLiveData()
    }
    fun getClueChartData(type:Int,start:String,end:String,userId :String){
        launch(
            {
                // Assigning value directly rather than calling postValue requires this block to
                // run on the main thread.
                clueChartLiveData.value =BaseResponse.loading()
                val resp =  mApiManager.getClueChartData(type,start,end,userId)
                executeResponse(resp,{
                    clueChartLiveData.value =BaseResponse.success(resp.data,resp.message)
                },{
                    clueChartLiveData.value =BaseResponse.error(resp.data,resp.message)
                })
            },
            {
                clueChartLiveData.value =BaseResponse.error(null,it.message)
            })
    }
}
