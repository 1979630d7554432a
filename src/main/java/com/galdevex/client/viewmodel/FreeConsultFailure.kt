/*
 * Publishes a failed free-consult result, with the response's string data and message, to its
 * LiveData.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal fun freeConsultFailure(model: HospitalDetailModel, response: BaseResp<String>) {
    model.freeConsultLiveData.value = BaseResponse.error(response.data, response.message)
}
