/*
 * Loads one page of activity sign-up entries into clueLiveData, which is set to loading before the
 * request and to success or error after it. For a today query, the page total also goes to
 * todayTotalLiveData. The class is open so the chart view model can reuse its plumbing.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ActJoinBean

/**
 * 活动报名情况
 */
open class ActStatisticsViewModel : StatisticsViewModel<ActJoinBean>() {
    override fun getData(
        currentPage: Int,
        start: String,
        end: String,
        userId: String,
        isToday: Boolean,
        nick: String?,
        phone: String?,
        status: Int?
    ) {
        launch({
            clueLiveData.value = BasePageResponse.loading<ActJoinBean>()
            // The page size 20 appears twice and must match the size passed to success below.
            val resp = mApiManager.getActJoinList(currentPage, 20, start, end, userId)
            executeResponse(resp, {
                clueLiveData.value = BasePageResponse.success(resp.data, resp.message, currentPage, 20)
                if (isToday) {
                    // A missing body or total counts as 0.
                    todayTotalLiveData.value = resp.data?.total ?: 0
                }
            }, {
                clueLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            clueLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
