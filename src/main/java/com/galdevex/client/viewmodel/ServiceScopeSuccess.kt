/*
 * Publishes the returned service-scope list and server message to the model's scope LiveData as a
 * success response.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.ScopeBean

internal fun serviceScopeSuccess(model: HospitalDetailModel, response: BaseResp<List<ScopeBean>>) {
    model.serviceScopeLiveData.value = BaseResponse.success(response.data, response.message)
}
