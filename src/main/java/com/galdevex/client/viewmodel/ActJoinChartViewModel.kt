/*
 * Fetches chart data for activity sign-ups and publishes it through one lazily created LiveData,
 * which shows loading first and then success or error. The API manager, launch and executeResponse
 * come from the sign-up list view model.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.ClueChartData

/**
 * 活动报名情况折线统计
 */
class ActJoinChartViewModel : ActStatisticsViewModel() {
    val clueChartLiveData by lazy { MutableLiveData<BaseResponse<ClueChartData>>() }

    fun getActChartData(type: Int, start: String, end: String, userId: String) {
        launch({
            clueChartLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getActChartData(type, start, end, userId)
            // executeResponse picks the success or error block for this response, and both blocks
            // keep the server message.
            executeResponse(resp, {
                clueChartLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                clueChartLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            // This is the failure handler of launch, where no response exists, so data is null and
            // the message comes from the handler's argument.
            clueChartLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
