/*
 * Loads one page of notice likes for a user, posting loading, then success or error, to one
 * LiveData that observers watch.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.NoticeLikeBean

class NoticeLikesViewModel : ApiViewModel(){
    val likeListLiveData by lazy { MutableLiveData<BasePageResponse<NoticeLikeBean>>() }

    fun getNoticeLikesList(userId: String?, page: Int, pageSize: Int){
        launch({
            likeListLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getNoticeLikesList(userId, page, pageSize)
            executeResponse(resp, {
                // Success passes page and pageSize back with the data, echoing the request's
                // paging arguments.
                likeListLiveData.value = BasePageResponse.success(resp.data, resp.message, page, pageSize)
            }, {
                // This failure still has a response, so its data and message are forwarded.
                likeListLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            likeListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

}
