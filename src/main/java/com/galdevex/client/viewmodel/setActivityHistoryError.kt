/*
 * Publishes a failed activity-history page response on historyLiveData, passing its data and
 * message through.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ActivityInfo

fun BiddingViewModel.setActivityHistoryError(response: BaseResp<Page<ActivityInfo>>) {
    historyLiveData.value = BasePageResponse.error(response.data, response.message)
}
