/*
 * Publishes a successful bid-detail page on bidTopLiveData together with the caller's paging
 * values.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ActivityInfo

fun BiddingViewModel.setBidDetailSuccess(
    response: BaseResp<Page<ActivityInfo>>,
    page: Int,
    pageSize: Int
) {
    // page and pageSize are passed in by the caller; response supplies only data and message.
    bidTopLiveData.value = BasePageResponse.success(response.data, response.message, page, pageSize)

}
