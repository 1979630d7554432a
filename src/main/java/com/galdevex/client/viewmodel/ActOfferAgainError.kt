/*
 * Copies a failed re-bid reply's data and message into biddingLiveData as an error response.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

/**
 * 再次竞价失败
 */
internal fun BiddingViewModel.actOfferAgainError(response: BaseResp<Any>) {
    biddingLiveData.value = BaseResponse.Companion.error(response.data, response.message)
}
