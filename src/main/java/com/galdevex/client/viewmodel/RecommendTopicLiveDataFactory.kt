/*
 * Each call of this lambda returns a new, empty MutableLiveData for BaseResponse-wrapped lists of
 * HomeRecommendTopicBean.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.HomeRecommendTopicBean

internal val RecommendTopicLiveDataFactory = {
    MutableLiveData<BaseResponse<List<HomeRecommendTopicBean>>>()
}
