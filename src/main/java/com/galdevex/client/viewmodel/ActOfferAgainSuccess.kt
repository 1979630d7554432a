/*
 * Publishes a successful reply's data and message on biddingLiveData, which the error path also
 * writes. LiveData's value setter must run on the main thread.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

/**
 * 再次竞价成功
 */
internal fun BiddingViewModel.actOfferAgainSuccess(response: BaseResp<Any>) {
    biddingLiveData.value = BaseResponse.Companion.success(response.data, response.message)
}
