/*
 * Reports a KePuRecommendBean load failure with only the response message. The response body is
 * replaced by null.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.KePuRecommendBean

internal suspend fun kePuListError(model: HomeViewModel, response: BaseResp<KePuRecommendBean>) {
	model.kePuListLiveData.value = BaseResponse.error(null, response.message)
}
