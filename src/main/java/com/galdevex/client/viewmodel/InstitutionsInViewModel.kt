/*
 * Sends an add-institution request and a fetch-all-cities request through mApiManager, and
 * publishes each result to its own LiveData. Each call first posts a loading state, then passes
 * success or error callbacks to executeResponse, and the second lambda given to launch turns a
 * thrown failure into an error with null data.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.ui.dialog.ProvinceBean
import java.util.HashMap

class InstitutionsInViewModel:ApiViewModel() {
    /**
     * Lazy creation means observers and addInstitutions share the same instance, whichever touches
     * it first.
     */
    val addLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    fun addInstitutions(map: HashMap<String,Any?>){
        launch({
            // Loading is posted before the request, so observers see it before any result.
            addLiveData.value=BaseResponse.loading()
            val response=mApiManager.addInstitutions( map)
            executeResponse(response,{
                addLiveData.value= BaseResponse.success(response.data,response.message)
            },{
                addLiveData.value= BaseResponse.error(response.data,response.message)
            })
        },{
            addLiveData.value= BaseResponse.error(null,it.message)
        })
    }

    val cityAllLiveData by lazy { MutableLiveData<BaseResponse<List<ProvinceBean>>>() }
    fun getAllCity(){
        launch({
            cityAllLiveData.value=BaseResponse.loading()
            val response=mApiManager.getAllCity()
            executeResponse(response,{
                cityAllLiveData.value= BaseResponse.success(response.data,response.message)
            },{
                cityAllLiveData.value= BaseResponse.error(response.data,response.message)
            })
        },{
            // A thrown failure carries no data, so only its message is passed on, and that message
            // may be null.
            cityAllLiveData.value= BaseResponse.error(null,it.message)
            // Only the city fetch also logs the throwable.
            LogUtils.e(it)
        })
    }
}
