/*
 * Loads one page of the clue list for an optional user and institution id, and reports loading,
 * success or error on one lazily created LiveData. The class is open, so subclasses inherit this
 * LiveData and request.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ClueBean

open class ClueMoreViewModel :ApiViewModel() {
    val clueLiveData :MutableLiveData<BasePageResponse<ClueBean>> by lazy {
        MutableLiveData()
    }

    fun getData(currentPage:Int ,pageSize :Int, userId :String?,institutionUserId :String?){
        launch(
            {
                clueLiveData.value =BasePageResponse.loading()
                val resp =  mApiManager.getClueMoreList(currentPage,pageSize,userId,institutionUserId)
                executeResponse(resp,{
                    // Only the success result carries the requested currentPage and pageSize; both
                    // error branches leave them out.
                    clueLiveData.value =BasePageResponse.success(resp.data,resp.message,currentPage,pageSize)
                },{
                    clueLiveData.value =BasePageResponse.error(resp.data,resp.message)
                })
            },
            {
                // The request never produced a response here, so the error carries a null body and
                // only the failure's message.
                clueLiveData.value =BasePageResponse.error(null,it.message)
            })
    }
}
