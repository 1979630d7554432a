/*
 * Loads one page of home activities for a user and publishes each state through listLiveData:
 * loading, then success with the page numbers, or an error.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.api.ApiViewModel

class MoreDiscountViewModel : ApiViewModel() {
    val listLiveData by lazy { MutableLiveData<BasePageResponse<ActivityInfo>>() }

    fun getActivities(page: Int, pageSize: Int, userId: String?) {
        launch({
            // Loading is set before the request, so observers see it on every call.
            listLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getHomeActivities(page, pageSize, userId)
            executeResponse(resp, {
                listLiveData.value =
                    BasePageResponse.success(resp.data, resp.message, page, pageSize)
            }, {
                listLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // No response exists when the launched block itself fails, so data is null and only
            // the message is kept.
            listLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
