/*
 * Each call of this lambda returns a new, empty MutableLiveData for BaseResponse-wrapped
 * HomeMenuBean lists.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.HomeMenuBean

internal val ToolLiveDataFactory = {
    MutableLiveData<BaseResponse<List<HomeMenuBean>>>()
}
