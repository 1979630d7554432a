/*
 * Assigns a success BaseResponse built from the reply to freeConsultLiveData, just as
 * freeConsultSuccess does, so observers get the same kind of value from either.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal suspend fun HospitalDetailModel.freeConsultSuccessSecond(it: BaseResp<String>) {
    freeConsultLiveData.value = BaseResponse.success(it.data, it.message)
}
