/*
 * Publishes an error on setKePuStageLiveData carrying only the response message; whatever data the
 * response holds is dropped.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal fun HomeViewModel.publishSetKePuStageError(
    response: BaseResp<*>
) {
    setKePuStageLiveData.value = BaseResponse.error(null, response.message)
}
