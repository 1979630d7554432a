/*
 * Fetches pages of a user's activity list into listLiveData, posting a loading state, then a
 * success or error result.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.api.ApiViewModel

class MyActViewModel : ApiViewModel() {
    val listLiveData by lazy { MutableLiveData<BasePageResponse<ActivityInfo>>() }

    fun getActivityList(userId: String, page: Int) {
        launch({
            // The page size is fixed at 20. The same value is passed both to the request and to
            // the success result, so the two agree.
            val PAGE_SIZE = 20

            listLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getActList(userId, page, PAGE_SIZE)
            executeResponse(resp, {
                listLiveData.value = BasePageResponse.success(resp.data, resp.message, page, PAGE_SIZE)
            }, {
                listLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // A failure of the launched block yields an error with null data and only its message.
            listLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
