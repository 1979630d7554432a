/*
 * Publishes a successful hospital-detail response, with its data and server message, to the
 * model's detail LiveData.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.DetailInfo

internal fun hospitalDetailSuccess(model: HospitalDetailModel, response: BaseResp<DetailInfo>) {
    model.hospitalDetailLiveData.value = BaseResponse.success(response.data, response.message)
}
