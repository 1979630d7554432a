/*
 * Publishes a failed cooperation-list result to the model's cooperation LiveData, passing along
 * the response's page data and message.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.HospitalInfo

internal fun cooperationFailure(
    model: HospitalDetailModel,
    response: BaseResp<Page<HospitalInfo>>
) {
    model.cooperationListLiveData.value = BasePageResponse.error(response.data, response.message)
}
