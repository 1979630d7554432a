/*
 * Ignores the response data and publishes success on setKePuStageLiveData with a KePuStageBean
 * built from 0 and the passed stageId, plus the response message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.KePuStageBean

internal fun HomeViewModel.publishSetKePuStageSuccess(
    stageId: Int,
    response: BaseResp<*>
) {
    setKePuStageLiveData.value = BaseResponse.success(KePuStageBean(0, stageId), response.message)
}
