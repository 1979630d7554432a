/*
 * Copies the response's data and message into an error BaseResponse and sets it on
 * kePuStageLiveData, so the failed payload still reaches observers.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.KePuStageBean

internal fun HomeViewModel.publishKePuStageError(
    response: BaseResp<KePuStageBean>
) {
    kePuStageLiveData.value = BaseResponse.error(response.data, response.message)
}
