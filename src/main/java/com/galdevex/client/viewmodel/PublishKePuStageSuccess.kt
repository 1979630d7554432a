/*
 * Copies the response's data and message into a success BaseResponse and sets it on
 * kePuStageLiveData; setting value directly means callers must be on the main thread.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.KePuStageBean

internal fun HomeViewModel.publishKePuStageSuccess(
    response: BaseResp<KePuStageBean>
) {
    kePuStageLiveData.value = BaseResponse.success(response.data, response.message)
}
