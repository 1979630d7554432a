/*
 * Posts an error to onGoingLiveData carrying only the page's record list and the message; a null
 * page yields null records.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ActivityInfo

internal class BiddingOnGoingErrorUpdate(private val viewModel: BiddingViewModel, private val response: BaseResp<Page<ActivityInfo>>) {
    operator fun invoke() {
        viewModel.onGoingLiveData.value = BaseResponse.error(response.data?.records, response.message)
    }
}
