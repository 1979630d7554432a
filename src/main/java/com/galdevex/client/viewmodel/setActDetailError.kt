/*
 * Publishes a failed activity-detail response on actDetailLiveData, keeping both its data and its
 * message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.ActivityInfo

fun BiddingViewModel.setActDetailError(response: BaseResp<ActivityInfo>) {
    // Assigning value directly must happen on the main thread.
    actDetailLiveData.value = BaseResponse.Companion.error(response.data,response.message)

}
