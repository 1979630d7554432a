/*
 * Publishes a successful cooperation page to the model's cooperation LiveData, with the server
 * message, page number and page size.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.HospitalInfo

internal fun cooperationSuccess(
    model: HospitalDetailModel,
    response: BaseResp<Page<HospitalInfo>>,
    page: Int,
    pageSize: Int
) {
    model.cooperationListLiveData.value = BasePageResponse.success(response.data, response.message, page, pageSize)
}
