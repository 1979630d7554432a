/*
 * Publishes a successful offline-request result on onOrOfflineLiveData with its string data and
 * message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

fun BiddingViewModel.setOfflineSuccess(response: BaseResp<String>) {
    onOrOfflineLiveData.value = BaseResponse.Companion.success(response.data,response.message)
}
