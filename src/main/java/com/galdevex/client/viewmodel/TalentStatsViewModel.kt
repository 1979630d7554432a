/*
 * Fetches talent overview, chart and integral data through mApiManager and publishes each result
 * to its own LiveData as loading, then success or error. Each fetch follows one path: mark
 * loading, call the API inside launch, then let executeResponse route the response to the success
 * or failure lambda. Thrown exceptions land in launch's second lambda instead.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.TalentChartData
import com.galdevex.client.bean.TalentStatsBean
import java.math.BigDecimal

class TalentStatsViewModel : ApiViewModel() {
    /**
     * Lazily created, so the first observer and the first fetch share one instance.
     */
    val statsLiveData by lazy { MutableLiveData<BaseResponse<List<TalentStatsBean>>>() }
    val chartLiveData by lazy { MutableLiveData<BaseResponse<TalentChartData>>() }
    val integralLiveData by lazy { MutableLiveData<BaseResponse<BigDecimal>>() }

    // 获取人才概览数据
    fun getTalentStats(userId: String?) {
        launch({
            // LiveData value assignment must happen on the main thread, so this block relies on
            // launch running there.
            statsLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getTalentStats(userId)
            executeResponse(resp, {
                statsLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                // The failure branch still forwards resp.data.
                statsLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            // A thrown exception yields null data with its message.
            statsLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    // 获取人才图表统计数据
    fun getTalentChart(userId: String?, type: Int) {
        launch({
            chartLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getTalentChart(userId, type)
            executeResponse(resp, {
                chartLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                chartLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            chartLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    // 获取当前积分
    fun getIntegral(userId: String?) {
        launch({
            integralLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getTalentIntegral(userId)
            executeResponse(resp, {
                integralLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                integralLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            integralLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
