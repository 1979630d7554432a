/*
 * Loads one page of consult records, picking the personal or the general list by role. It posts a
 * loading state, then a success or error state, on one LiveData for observers to watch.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ConsultQueryInfo

class ConsultHistoryViewModel: ApiViewModel() {

    val consultListLiveData: MutableLiveData<BasePageResponse<ConsultQueryInfo>> by lazy { MutableLiveData() }
    fun getConsultList(role: Int?, userId: String?, page: Int){
        // Fixed at 20 for both list calls and passed on with the page number in the success
        // result.
        val pageSize = 20
        launch({
            consultListLiveData.value = BasePageResponse.loading()
            // role 0 queries the personal consult list, anything else the general one
            val resp = if(role == 0) {
                mApiManager.getPersonConsultList(userId, page, pageSize)
            }else{
                mApiManager.getConsultList(userId, page, pageSize)
            }
            executeResponse(resp,{
                consultListLiveData.value = BasePageResponse.success(resp.data, resp.message, page, pageSize)
            },{
                consultListLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // Reached when the launched block throws, so there is no response and data is null.
            consultListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

}
