/*
 * Wraps a string response's data and message as an error and assigns it to the view model's
 * onOrOfflineLiveData.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal class BiddingOfflineErrorUpdate(private val viewModel: BiddingViewModel, private val response: BaseResp<String>) {
    operator fun invoke() {
        viewModel.onOrOfflineLiveData.value = BaseResponse.error(response.data, response.message)
    }
}
