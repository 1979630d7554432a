/*
 * Wraps the whole KePuRecommendBean body, not a list or page, as a success with its message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.KePuRecommendBean

internal suspend fun kePuListSuccess(model: HomeViewModel, response: BaseResp<KePuRecommendBean>) {
	model.kePuListLiveData.value = BaseResponse.success(response.data, response.message)
}
