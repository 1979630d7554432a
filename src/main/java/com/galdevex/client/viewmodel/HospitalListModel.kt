/*
 * Fetches a page of hospitals for the given parameters and publishes loading, success or error
 * states through one LiveData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.ParameterInfo

class HospitalListModel  : ApiViewModel() {
    /**
     * The empty LiveData is built only when the lazy property below is first read.
     */
    private val initializerBlock: () -> MutableLiveData<BasePageResponse<HospitalInfo>> = { MutableLiveData() }

    val institutionsLiveData: MutableLiveData<BasePageResponse<HospitalInfo>> by lazy (initializerBlock)

    fun getInstitutionsList(parameterInfo: ParameterInfo) {

        launch({
            institutionsLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getHospitalList(parameterInfo)
            executeResponse(resp, {
                // Success also records the requested page number and a fixed page size of 20.
                institutionsLiveData.value = BasePageResponse.success(resp.data,resp.message,parameterInfo.currentPage,20)
            }, {
                // A server-reported failure keeps the response data; a thrown exception publishes
                // null data instead.
                institutionsLiveData.value = BasePageResponse.error(resp.data,resp.message)
            })
        }, { e ->
            institutionsLiveData.value = BasePageResponse.error(null,e.message)
        })
    }
}
