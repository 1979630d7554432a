/*
 * Assigns the response's data and message as an error to onOrOfflineLiveData, the same LiveData
 * the offline update writes.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal class BiddingOnlineErrorUpdate(private val viewModel: BiddingViewModel, private val response: BaseResp<String>) {
    operator fun invoke() {
        viewModel.onOrOfflineLiveData.value = BaseResponse.error(response.data, response.message)
    }
}
