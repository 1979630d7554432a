/*
 * Sets a failed hospital-page load as an error, carrying the page records when present, otherwise
 * null, plus the message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.HospitalInfo

internal suspend fun hotInstitutionsError(
	model: HomeViewModel, response: BaseResp<Page<HospitalInfo>>
) {
	model.hotInstitutionsLiveData.value = BaseResponse.error(response.data?.records, response.message)
}
