/*
 * Turns a successful collect reply's data and message into a success BaseResponse and assigns it
 * to addCollectLiveDate.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal suspend fun HospitalDetailModel.addCollectSuccess(it: BaseResp<Int>) {
    addCollectLiveDate.value = BaseResponse.success(it.data, it.message)
}
