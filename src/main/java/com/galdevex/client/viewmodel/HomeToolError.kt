/*
 * Reports a failed menu-tool load, still forwarding whatever list the response carried along with
 * its message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.HomeMenuBean

internal suspend fun homeToolError(
	model: HomeViewModel, response: BaseResp<out List<HomeMenuBean>>
) {
	model.toolLiveData.value = BaseResponse.error(response.data, response.message)
}
