/*
 * Loads question tab types through mApiManager and posts each stage to typesLiveData: a loading
 * state first, then a success or an error built from the response's data and message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.TabType

class QuestionViewModel : ApiViewModel() {
    val typesLiveData: MutableLiveData<BaseResponse<List<TabType>>> by lazy { MutableLiveData() }

    fun getQuestionTypes() {
        launch({
            typesLiveData.value = BaseResponse.loading()
            val t = mApiManager.getQuestionTypes()
            executeResponse(t, { typesLiveData.value = BaseResponse.success(t.data, t.message) },
                    {
                        typesLiveData.value = BaseResponse.error(t.data, t.message)
                    })
        }, {
            // This is launch's failure handler, where no response exists, so the error carries
            // null data and only the failure's message.
            typesLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
