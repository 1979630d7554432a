/*
 * Marks the recommended-topic load as failed. Any returned list is dropped, so only the response
 * message reaches observers.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.HomeRecommendTopicBean

internal suspend fun homeRecommendTopicError(
	model: HomeViewModel, response: BaseResp<out List<HomeRecommendTopicBean>>
) {
	model.recommendTopicLiveData.value =
		BaseResponse.error(null, response.message)
}
