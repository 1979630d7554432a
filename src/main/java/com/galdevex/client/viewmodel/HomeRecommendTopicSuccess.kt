/*
 * Passes the recommended-topic list straight through as a success, unlike the paged handlers,
 * which first take records from a page.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.HomeRecommendTopicBean

internal suspend fun homeRecommendTopicSuccess(
	model: HomeViewModel, response: BaseResp<out List<HomeRecommendTopicBean>>
) {
	model.recommendTopicLiveData.value = BaseResponse.success(response.data, response.message)
}
