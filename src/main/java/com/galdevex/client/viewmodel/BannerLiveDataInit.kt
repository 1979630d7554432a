/*
 * Creates a fresh, empty MutableLiveData for home banner lists each time it is invoked; no initial
 * value is set.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.HomeBannerBean

internal object BannerLiveDataInit : Function0<MutableLiveData<BaseResponse<List<HomeBannerBean>>>> {
    override fun invoke(): MutableLiveData<BaseResponse<List<HomeBannerBean>>> {
        return MutableLiveData()
    }
}
