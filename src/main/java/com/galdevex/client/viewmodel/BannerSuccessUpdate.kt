/*
 * Sets HomeViewModel's banner LiveData to a success BaseResponse carrying the response's banner
 * list as is, along with its message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.HomeBannerBean

internal class BannerSuccessUpdate constructor(val model: HomeViewModel, val response: BaseResp<out List<HomeBannerBean>>) {


    fun update() {
        model.bannerLiveData.value = BaseResponse.success(response.data, response.message)
    }
}
