/*
 * Turns a failed collect reply's data and message into an error BaseResponse and assigns it to
 * addCollectLiveDate.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal suspend fun HospitalDetailModel.addCollectError(it: BaseResp<Int>) {
    addCollectLiveDate.value = BaseResponse.error(it.data, it.message)
}
