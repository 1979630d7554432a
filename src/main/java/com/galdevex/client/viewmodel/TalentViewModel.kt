/*
 * Fetches a user's talent task conditions and reports a talent for a user through mApiManager,
 * publishing each call's state into its own LiveData. Each call posts loading first, then success
 * or error as chosen by executeResponse, while launch's second block turns its argument's message
 * into an error with null data.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.TalentTaskBean

class TalentViewModel: ApiViewModel() {
    /**
     * Each getTalentTask call writes loading here, then one success or error.
     */
    val conditionLiveData by lazy { MutableLiveData<BaseResponse<List<TalentTaskBean>>>() }
    val reportLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }

    fun getTalentTask(userId: String?) {
        launch({
            // Posted before the request, so loading stays visible while it is pending.
            conditionLiveData.value = BaseResponse.loading()
            val response = mApiManager.getTalentCondition(userId)
            executeResponse(response, {
                conditionLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                // This error keeps the response's data and message, unlike the launch error block
                // below, which has no data.
                conditionLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }, {
            conditionLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun reportTalent(userId: String?) {
        launch({
            // Shares the same loading, success and error pattern as getTalentTask, but feeds
            // reportLiveData.
            reportLiveData.value = BaseResponse.loading()
            val response = mApiManager.reportTalent(userId)
            executeResponse(response, {
                reportLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                reportLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }, {
            reportLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
