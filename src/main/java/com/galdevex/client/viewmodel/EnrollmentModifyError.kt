/*
 * Publishes a failed enrollment edit as an error on remarkLiveData, carrying the reply's data and
 * message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

/**
 * 报名修改失败
 */
internal fun BiddingViewModel.enrollmentModifyError(response: BaseResp<String>) {
    remarkLiveData.value = BaseResponse.error(response.data, response.message)
}
