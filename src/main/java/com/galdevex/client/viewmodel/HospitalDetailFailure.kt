/*
 * Publishes a failed hospital-detail result to the model's detail LiveData, keeping the response's
 * data and message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.DetailInfo

internal fun hospitalDetailFailure(model: HospitalDetailModel, response: BaseResp<DetailInfo>) {
    model.hospitalDetailLiveData.value = BaseResponse.error(response.data, response.message)
}
