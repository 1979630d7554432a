/*
 * Loads one page of a hospital's cooperation list for an id and publishes its progress through a
 * single LiveData. Each call posts loading, fetches 20 items for the requested page, then posts
 * success or error.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.HospitalInfo

class CooperationModel:ApiViewModel() {
    val CooperationLiveData:MutableLiveData<BasePageResponse<HospitalInfo>> by lazy {
        MutableLiveData<BasePageResponse<HospitalInfo>>()
    }

    fun getHospitalCooperation(id:String,page:Int){
        launch(block = {
            CooperationLiveData.value=BasePageResponse.loading()
            val hospitalCooperation = mApiManager.getHospitalCooperation(page, 20, id)
            executeResponse(hospitalCooperation, {
                CooperationLiveData.value=BasePageResponse.success(hospitalCooperation.data,hospitalCooperation.message,page,20)
            }, {
                // A rejected response still passes on its data and message, while a thrown
                // exception posts null data instead.
                CooperationLiveData.value=BasePageResponse.error(hospitalCooperation.data,hospitalCooperation.message)
            })
        }, error = {
            CooperationLiveData.value=BasePageResponse.error(null,it.message)
        })
    }
}
