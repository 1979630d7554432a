/*
 * Publishes a successful top-bid reply on bidTopInfoLiveData. Setting the value off the main
 * thread makes LiveData throw.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.BidTopInfo

/**
 * 活动竞价 Top 请求成功
 */
internal fun BiddingViewModel.activityOfferTopSuccess(response: BaseResp<BidTopInfo>) {
    bidTopInfoLiveData.value = BaseResponse.success(response.data, response.message)
}
