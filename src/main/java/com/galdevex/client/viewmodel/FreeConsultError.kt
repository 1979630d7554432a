/*
 * Turns a failed free-consult reply's data and message into an error BaseResponse and assigns it
 * to freeConsultLiveData.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal suspend fun HospitalDetailModel.freeConsultError(it: BaseResp<String>) {
    freeConsultLiveData.value = BaseResponse.error(it.data, it.message)
}
