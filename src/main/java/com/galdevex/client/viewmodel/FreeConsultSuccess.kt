/*
 * Turns a successful free-consult reply's data and message into a success BaseResponse and assigns
 * it to freeConsultLiveData.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal suspend fun HospitalDetailModel.freeConsultSuccess(it: BaseResp<String>) {
    freeConsultLiveData.value = BaseResponse.success(it.data, it.message)
}
