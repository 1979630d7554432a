/*
 * Takes hospital records from a paged response and sets them as a success. A missing page yields
 * null records.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.HospitalInfo

internal suspend fun hotInstitutionsSuccess(
	model: HomeViewModel, response: BaseResp<Page<HospitalInfo>>
) {
	model.hotInstitutionsLiveData.value = BaseResponse.success(response.data?.records, response.message)
}
