/*
 * Publishes a successful activity-history page on historyLiveData along with the request's paging
 * values.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ActivityInfo

fun BiddingViewModel.setActivityHistorySuccess(
    response: BaseResp<Page<ActivityInfo>>,
    page: Int,
    pageSize: Int
) {
    // page and pageSize come from the caller, not from response.
    historyLiveData.value = BasePageResponse.success(response.data, response.message, page, pageSize)
}
