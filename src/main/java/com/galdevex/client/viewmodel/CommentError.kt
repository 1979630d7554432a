package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

/**
 * Both success and error write commentLiveData; observers tell them apart by result.
 */
internal suspend fun HospitalDetailModel.commentError(it: BaseResp<String>) {
    commentLiveData.value = BaseResponse.error(it.data, it.message)
}
