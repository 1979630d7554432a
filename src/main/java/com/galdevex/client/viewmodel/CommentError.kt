package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp

/**
 * Both success and error write commentLiveDate; observers tell them apart by result.
 */
internal suspend fun HospitalDetailModel.commentError(it: BaseResp<String>) {
    commentLiveDate.value = BaseResponse.error(it.data, it.message)
}
