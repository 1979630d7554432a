/*
 * Publishes a successful enrollment edit on remarkLiveData, which the error path also writes.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

/**
 * 报名修改成功
 */
internal fun BiddingViewModel.enrollmentModifySuccess(response: BaseResp<String>) {
    remarkLiveData.value = BaseResponse.success(response.data, response.message)
}
