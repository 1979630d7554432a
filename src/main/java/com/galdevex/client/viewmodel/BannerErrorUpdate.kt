/*
 * Sets HomeViewModel's banner LiveData to an error BaseResponse carrying the response's banner
 * list as is, along with its message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.HomeBannerBean

internal class BannerErrorUpdate constructor(val model: HomeViewModel, val response: BaseResp<out List<HomeBannerBean>>) {


    fun update() {
        model.bannerLiveData.value = BaseResponse.error(response.data, response.message)
    }
}
