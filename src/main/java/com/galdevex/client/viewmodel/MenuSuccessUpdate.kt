/*
 * Sets HomeViewModel's menu LiveData to a success BaseResponse carrying the response's menu list
 * as is, along with its message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.HomeMenuBean

internal class MenuSuccessUpdate constructor(val model: HomeViewModel, val response: BaseResp<out List<HomeMenuBean>>) {


    fun update() {
        model.menuLiveData.value = BaseResponse.success(response.data, response.message)
    }
}
