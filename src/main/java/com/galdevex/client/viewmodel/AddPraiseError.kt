/*
 * Turns a failed praise reply's data and message into an error BaseResponse and assigns it to
 * addPraiseLiveDate.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal suspend fun HospitalDetailModel.addPraiseError(it: BaseResp<Int>) {
    addPraiseLiveDate.value = BaseResponse.error(it.data, it.message)
}
