/*
 * Unwraps a paged hot-question response and sets its records, or null when the page is absent, as
 * a success.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.HotQuestionBean

internal suspend fun homeQuestionSuccess(
	model: HomeViewModel, response: BaseResp<Page<HotQuestionBean>>
) {
	model.questionLiveData.value = BaseResponse.success(response.data?.records, response.message)
}
