/*
 * Loads one page of clue items, twenty per page, filtered by date range, user and optional nick,
 * phone and status, posting loading, success or error states to clueLiveData.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ClueItem

open class ClueViewModel : StatisticsViewModel<ClueItem>() {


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
            // Loading is posted before the request, so observers see it first.
            clueLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getClueList(
                currentPage,
                20,
                start = start,
                end = end,
                userId = userId,
                nick = nick,
                phone = phone,
                status = status
            )
            executeResponse(resp, {
                // This page size of 20 must match the one passed to getClueList.
                clueLiveData.value =
                    BasePageResponse.success(resp.data, resp.message, currentPage, 20)
            }, {
                clueLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // Unlike the failure branch above, this error has null data and takes its message from
            // the lambda argument.
            clueLiveData.value = BasePageResponse.error(null, it.message)
        }
        )
    }

}
