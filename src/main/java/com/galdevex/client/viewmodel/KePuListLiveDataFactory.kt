/*
 * Each call of this lambda returns a new, empty MutableLiveData for a BaseResponse-wrapped
 * KePuRecommendBean.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.KePuRecommendBean

internal val KePuListLiveDataFactory = {
    MutableLiveData<BaseResponse<KePuRecommendBean>>()
}
