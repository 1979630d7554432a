/*
 * Republishes a failed top-bid reply as an error on bidTopInfoLiveData, keeping its BidTopInfo
 * payload and message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.BidTopInfo

/**
 * 活动竞价 Top 请求失败
 */
internal fun BiddingViewModel.activityOfferTopError(response: BaseResp<BidTopInfo>) {
    bidTopInfoLiveData.value = BaseResponse.error(response.data, response.message)
}
