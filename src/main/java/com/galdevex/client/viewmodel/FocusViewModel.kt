/*
 * Abstract view model that exposes, as LiveData, a paged list of T and the result of calling
 * careAddOrCancel. Subclasses fill the list in getData; focus() posts loading, runs the request
 * inside launch, then posts success or error from the response.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.ui.main.posts.focus.CommunityFocusFragment

abstract class FocusViewModel<T: CommunityFocusFragment.FocusItf> : ApiViewModel() {
    val focusListLiveData by lazy { MutableLiveData<BasePageResponse<T>>() }
    abstract fun getData(userId: String?, page: Int, pageSize: Int)
    val focusLiveDate by lazy { MutableLiveData<BaseResponse<Any>>() }

    fun focus(userId: String?, passiveUserId: String?) {
        launch({
            focusLiveDate.value = BaseResponse.loading()
            val resp = mApiManager.careAddOrCancel(userId, passiveUserId)
            executeResponse(resp, successBlock = {
                focusLiveDate.value = BaseResponse.success(resp.data, resp.message)
            }, errorBlock = {
                focusLiveDate.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            // When the request block throws, resp is not available here, so the error carries null
            // data and only the throwable's message.
            focusLiveDate.value = BaseResponse.error(null, it.message)
        })
    }
}
