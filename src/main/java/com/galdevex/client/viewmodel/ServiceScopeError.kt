package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.ScopeBean

// Failure branch of the service scope request: publishes the server's data and message as an error
private fun HospitalDetailModel.postServiceScopeError(response: BaseResp<List<ScopeBean>>){
    // The server's data travels with the error, so observers can read both.
    serviceScopeLiveData.value = BaseResponse.error(response.data,response.message)
}
