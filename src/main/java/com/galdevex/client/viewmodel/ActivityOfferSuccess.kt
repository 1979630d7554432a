/*
 * Posts a successful bid reply's data and message to bidOfferLiveData, replacing any earlier
 * result.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

/**
 * 活动竞价成功
 */
internal fun BiddingViewModel.activityOfferSuccess(response: BaseResp<Any>) {
    bidOfferLiveData.value = BaseResponse.success(response.data, response.message)
}
