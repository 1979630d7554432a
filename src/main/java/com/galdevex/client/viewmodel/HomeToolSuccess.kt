/*
 * Sets the menu-tool list from a response as a success value, together with the response message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.HomeMenuBean

internal suspend fun homeToolSuccess(
	model: HomeViewModel, response: BaseResp<out List<HomeMenuBean>>
) {
	model.toolLiveData.value = BaseResponse.success(response.data, response.message)
}
