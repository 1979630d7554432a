/*
 * Pairs isNeedCount with the page's records, which are null when the response has no data, in a
 * CountAbleData and publishes it as a success on nearHospitalLiveData with the response message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.HospitalInfo

internal fun HomeViewModel.publishNearHospitalSuccess(
    isNeedCount: Boolean,
    response: BaseResp<Page<HospitalInfo>>
) {
    nearHospitalLiveData.value =
        BaseResponse.success(CountAbleData(isNeedCount, response.data?.records), response.message)
}
