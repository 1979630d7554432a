/*
 * Turns a successful praise reply's data and message into a success BaseResponse and assigns it to
 * addPraiseLiveDate.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal suspend fun HospitalDetailModel.addPraiseSuccess(it: BaseResp<Int>) {
    addPraiseLiveDate.value = BaseResponse.success(it.data, it.message)
}
