/*
 * Posts a success to onGoingLiveData with the page's records and message; other page fields are
 * dropped and a null page gives null.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ActivityInfo

internal class BiddingOnGoingSuccessUpdate(private val viewModel: BiddingViewModel, private val response: BaseResp<Page<ActivityInfo>>) {
    operator fun invoke() {
        viewModel.onGoingLiveData.value = BaseResponse.success(response.data?.records, response.message)
    }
}
