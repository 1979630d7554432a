/*
 * Each call of this lambda returns a new, empty MutableLiveData for BaseResponse-wrapped
 * HotQuestionBean lists.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.HotQuestionBean

internal val QuestionLiveDataFactory = {
    MutableLiveData<BaseResponse<List<HotQuestionBean>>>()
}
