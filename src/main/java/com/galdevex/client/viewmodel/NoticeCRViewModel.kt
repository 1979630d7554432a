/*
 * Loads one page of notice CR entries for a user into one lazily created LiveData, moving through
 * loading and then success or error states like the nearby list.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.NoticeCRBean

class NoticeCRViewModel : ApiViewModel() {

    val cRListLiveData by lazy { MutableLiveData<BasePageResponse<NoticeCRBean>>() }

    fun getNoticeCRList(userId: String?,page:Int, pageSize:Int) {
        launch({
            cRListLiveData.value = BasePageResponse.loading()
            val response = mApiManager.getNoticeCRList(userId,page,pageSize)
            executeResponse(response, {
                // The caller's page and pageSize go into the success state, so observers can tell
                // which page arrived.
                cRListLiveData.value = BasePageResponse.success(response.data,  response.message, page, pageSize)
            }, {
                // A failed response still passes along whatever data and message it carried;
                // thrown exceptions are not logged here.
                cRListLiveData.value = BasePageResponse.error(response.data, response.message)
            })
        }, { e ->
            cRListLiveData.value = BasePageResponse.error(null, e.message)
        })
    }



}
