/*
 * Fetches one question's details by id and publishes each stage to one LiveData: loading first,
 * then success or error built from the response, or an error with the thrown exception's message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.HotQuestionBean

class QuestionDetailsViewModel : ApiViewModel() {

    val detailsLiveData by lazy { MutableLiveData<BaseResponse<HotQuestionBean>>() }

    fun getQuestionDetails(reportId: Int){
        launch({
            detailsLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getQuestionDetails(reportId)
            executeResponse(resp, {
                detailsLiveData.value = BaseResponse.success(resp.data,resp.message)
            },{
                // The error branch still passes the response's data and message to observers.
                detailsLiveData.value = BaseResponse.error(resp.data,resp.message)
            })
        }, { e ->
            detailsLiveData.value = BaseResponse.error(null, e.message)
        })
    }
}
