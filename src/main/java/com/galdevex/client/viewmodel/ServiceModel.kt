/*
 * Requests service scopes for an id and reports each stage, loading then success or error, through
 * one LiveData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ScopeBean

class ServiceModel : ApiViewModel() {
    val serviceScopeLiveData by lazy { MutableLiveData<BaseResponse<List<ScopeBean>>>() }

    fun getServiceScope(id: String) {
        launch({
            // Loading is posted first so observers can show progress before the request returns.
            serviceScopeLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getServiceScopes(id)
            executeResponse(resp, {
                serviceScopeLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                serviceScopeLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            // This path has no response data, so only the failure's message is passed.
            serviceScopeLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
