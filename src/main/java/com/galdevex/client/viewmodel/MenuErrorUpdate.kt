/*
 * Sets HomeViewModel's menu LiveData to an error BaseResponse carrying the response's menu list as
 * is, along with its message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.HomeMenuBean

internal class MenuErrorUpdate constructor(val model: HomeViewModel, val response: BaseResp<out List<HomeMenuBean>>) {


    fun update() {
        model.menuLiveData.value = BaseResponse.error(response.data, response.message)
    }
}
