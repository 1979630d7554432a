/*
 * Turns a failed hot-question page response into an error value on the model's question data,
 * keeping any records returned.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.HotQuestionBean

internal suspend fun homeQuestionError(
	model: HomeViewModel, response: BaseResp<Page<HotQuestionBean>>
) {
	model.questionLiveData.value = BaseResponse.error(response.data?.records, response.message)
}
