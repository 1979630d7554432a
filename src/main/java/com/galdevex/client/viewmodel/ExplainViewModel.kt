/*
 * Fetches the explain tab types from the API and publishes a loading state, then success or error,
 * through one LiveData for observers.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.TabType

class ExplainViewModel : ApiViewModel() {
    val typesLiveData: MutableLiveData<BaseResponse<List<TabType>>> by lazy {
        MutableLiveData()
    }

    fun getExplainTypes() {
        launch({
            // Loading is posted before the request starts, so observers see it while the call
            // runs.
            typesLiveData.value = BaseResponse.loading()
            val response = mApiManager.getExplainTypes()
            executeResponse(response, {
                typesLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                typesLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }, {
            // This failure path has no response, so the error carries null data and only the
            // failure's message.
            typesLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
