/*
 * Publishes a successful activity item and the server message to the model's discounts LiveData as
 * a success response.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.bean.ActivityItem

internal fun discountsByIdSuccess(model: HospitalDetailModel, response: BaseResp<ActivityItem>) {
    model.discountsActivityLiveData.value = BaseResponse.success(response.data, response.message)
}
