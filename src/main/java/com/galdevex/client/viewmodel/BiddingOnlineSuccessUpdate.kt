/*
 * Assigns the response's data and message as a success to onOrOfflineLiveData, so online success
 * and both error updates land in one LiveData.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal class BiddingOnlineSuccessUpdate(private val viewModel: BiddingViewModel, private val response: BaseResp<String>) {
    operator fun invoke() {
        viewModel.onOrOfflineLiveData.value = BaseResponse.success(response.data, response.message)
    }
}
