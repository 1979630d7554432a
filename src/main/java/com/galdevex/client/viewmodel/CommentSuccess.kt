/*
 * Turns a successful comment reply's data and message into a success BaseResponse and assigns it
 * to commentLiveData.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

internal suspend fun HospitalDetailModel.commentSuccess(it: BaseResp<String>) {
    commentLiveData.value = BaseResponse.success(it.data, it.message)
}
