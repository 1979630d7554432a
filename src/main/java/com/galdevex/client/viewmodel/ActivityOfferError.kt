/*
 * Posts a failed bid reply as an error on bidOfferLiveData, which the success path also writes.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

/**
 * 活动竞价失败
 */
internal fun BiddingViewModel.activityOfferError(response: BaseResp<Any>) {
    bidOfferLiveData.value = BaseResponse.error(response.data, response.message)
}
