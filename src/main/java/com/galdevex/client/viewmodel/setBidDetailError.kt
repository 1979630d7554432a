/*
 * Publishes a failed bid-detail page response on bidTopLiveData, keeping its data and message.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ActivityInfo

fun BiddingViewModel.setBidDetailError(response: BaseResp<Page<ActivityInfo>>) {
    bidTopLiveData.value = BasePageResponse.error(response.data, response.message)
}
