/*
 * Loads an account's balance and its ongoing activities, publishing each request's progress to
 * LiveData. Every call first posts loading, then success or error according to executeResponse. A
 * failure that reaches launch's error callback posts error with null data and that failure's
 * message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ActivityInfo

class AccountInfoViewModel : ApiViewModel() {
    /**
     * Both holders are created lazily, on first access, and are reused for every later request.
     */
    val onGoingLiveData: MutableLiveData<BaseResponse<List<ActivityInfo>>> by lazy { MutableLiveData() }
    val balanceLiveData: MutableLiveData<BaseResponse<String>> by lazy { MutableLiveData() }

    /**
     * The balance is formatted by toStripTrailingZerosScaleString on both the success and error
     * paths, and a null balance stays null.
     */
    fun getBalance(userId: String?) {
        launch(block = {
            balanceLiveData.value = BaseResponse.loading()

            val resp = mApiManager.queryBalance(userId)

            executeResponse(
                resp,
                successBlock = {
                    balanceLiveData.value =
                        BaseResponse.success(resp.data?.toStripTrailingZerosScaleString(), resp.message)
                },
                errorBlock = {
                    balanceLiveData.value =
                        BaseResponse.error(resp.data?.toStripTrailingZerosScaleString(), resp.message)
                })
        }, error = {
            balanceLiveData.value = BaseResponse.error(null, it.message)
        })
    }


    /**
     * The request always asks for page 1 with size 20, so at most one page of records is
     * delivered, and type is passed through unchanged.
     */
    fun getGoingActivity(userId: String?, type: Int?) {
        launch(block = {
            onGoingLiveData.value = BaseResponse.loading()

            val resp = mApiManager.activityQuery(userId, type, 1, 20)

            executeResponse(
                resp,
                successBlock = { onGoingLiveData.value = BaseResponse.success(resp.data?.records, resp.message) },
                errorBlock = { onGoingLiveData.value = BaseResponse.error(resp.data?.records, resp.message) })
        }, error = {
            onGoingLiveData.value = BaseResponse.error(null, it.message)
        })
    }

}
