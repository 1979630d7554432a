/*
 * Each call of this lambda returns a new, empty MutableLiveData for a BaseResponse-wrapped
 * KePuStageBean.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.KePuStageBean

internal val KePuStageLiveDataFactory = {
    MutableLiveData<BaseResponse<KePuStageBean>>()
}
