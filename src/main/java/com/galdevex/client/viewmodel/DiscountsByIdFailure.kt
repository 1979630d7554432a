/*
 * Publishes a failed activity result to the model's discounts LiveData, keeping whatever data and
 * message the response carried.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.ActivityItem

internal fun discountsByIdFailure(
    model: HospitalDetailModel,
    response: BaseResp<ActivityItem>
) {
    model.discountsActivityLiveData.value = BaseResponse.error(response.data, response.message)
}
