/*
 * Posts the fetched ActivityInfo and its message to actDetailLiveData as a success. The setter
 * must run on the main thread.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.ActivityInfo

/**
 * 获取详情成功
 */
internal fun BiddingViewModel.getActDetailSuccess(response: BaseResp<ActivityInfo>) {
    actDetailLiveData.value = BaseResponse.success(response.data, response.message)
}
