/*
 * Loads a user's notification list and switches a single notification through mApiManager, and
 * publishes each request's progress to its own LiveData. Each call first posts loading. It then
 * posts success or error as executeResponse decides, or posts error with null data and the
 * exception message if launch reports a failure.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.NotificationBean

class NotificationViewModel : ApiViewModel() {

    val itemsLiveData by lazy { MutableLiveData<BaseResponse<List<NotificationBean>>>() }

    val switchLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }

    /**
     * Fills itemsLiveData with the notification list for userId, which is passed through unchecked
     * even when null.
     */
    fun getLetterCityList(userId: String?) {
        launch(block = {
            itemsLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getNotificationList(userId)
            executeResponse(
                resp,
                successBlock = { itemsLiveData.value = BaseResponse.success(resp.data, resp.message) },
                errorBlock = { itemsLiveData.value = BaseResponse.error(resp.data, resp.message) })
        }, error = {
            itemsLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * Reports the outcome for the notification with this id on switchLiveData only, so
     * itemsLiveData is not refreshed by this call.
     */
    fun switchNotification(id: String?) {
        launch(block = {
            switchLiveData.value = BaseResponse.loading()
            val resp = mApiManager.switchNotification(id)
            executeResponse(
                resp,
                successBlock = { switchLiveData.value = BaseResponse.success(resp.data, resp.message) },
                errorBlock = { switchLiveData.value = BaseResponse.error(resp.data, resp.message) })
        }, error = {
            switchLiveData.value = BaseResponse.error(null, it.message)
        })
    }

}
