/*
 * Runs the network calls for a publishing screen and exposes their states through two LiveData
 * holders. Each public method starts its work through the inherited launch and first posts a
 * loading state. It then calls the API manager and hands the reply to executeResponse with a
 * success lambda and an error lambda. An exception caught by launch's error handler becomes an
 * error state with null data and the exception's message. Balance results go to balanceLiveData,
 * while both publish overloads and modify write to publishLiveData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.galdevex.client.api.ApiViewModel

class PublishViewModel : ApiViewModel() {
    /**
     * Built by lazy on first access, so the first observer or write creates the holder.
     */
    val balanceLiveData: MutableLiveData<BaseResponse<String>> by lazy {
        MutableLiveData()
    }

    val publishLiveData: MutableLiveData<BaseResponse<Any>> by lazy {
        MutableLiveData()
    }

    fun getBalance(userId: String?) {
        launch(
            block = {
                balanceLiveData.value = BaseResponse.loading()
                val resp = mApiManager.queryBalance(userId)
                executeResponse(resp, {
                    // The safe call keeps a null balance null instead of formatting it, and the
                    // error branch below formats the reply's data the same way.
                    balanceLiveData.value =
                        BaseResponse.success(resp.data?.toStripTrailingZerosScaleString(), resp.message)
                }, {
                    balanceLiveData.value =
                        BaseResponse.error(resp.data?.toStripTrailingZerosScaleString(), resp.message)
                })
            },
            error = { e ->
                balanceLiveData.value = BaseResponse.error(null, e.message)
            })
    }

    /**
     * Passes each field to activityAdd as its own argument, while the overload below passes a map
     * the caller builds instead.
     */
    fun publish(
        picture: String?, title: String?, rules: String?, startTime: String?,
        endTime: String?, bid: String?, number: String?, userId: String?
    ) {
        launch(
            block = {
                publishLiveData.value = BaseResponse.loading()
                val resp = mApiManager.activityAdd(picture, title, rules, startTime, endTime, bid, number, userId)
                executeResponse(resp, {
                    publishLiveData.value =
                        BaseResponse.success(resp.data, resp.message)
                }, {
                    publishLiveData.value =
                        BaseResponse.error(resp.data, resp.message)
                })
            },
            error = { e ->
                publishLiveData.value = BaseResponse.error(null, e.message)
            })
    }


    fun publish(map: HashMap<String, Any?>) {
        launch(
            block = {
                publishLiveData.value = BaseResponse.loading()
                val resp = mApiManager.activityAdd(map)
                executeResponse(resp, {
                    publishLiveData.value =
                        BaseResponse.success(resp.data, resp.message)
                }, {
                    publishLiveData.value =
                        BaseResponse.error(resp.data, resp.message)
                })
            },
            error = { e ->
                publishLiveData.value = BaseResponse.error(null, e.message)
            })
    }


    /**
     * Writes into publishLiveData like both publish overloads, so an observer cannot tell an
     * edit's loading, success or error state from a new publish's.
     */
    fun modify(map: HashMap<String, Any?>) {
        launch(
            block = {
                publishLiveData.value = BaseResponse.loading()
                val resp = mApiManager.activityModify(map)
                executeResponse(resp, {
                    publishLiveData.value =
                        BaseResponse.success(resp.data, resp.message)
                }, {
                    publishLiveData.value =
                        BaseResponse.error(resp.data, resp.message)
                })
            },
            error = { e ->
                publishLiveData.value = BaseResponse.error(null, e.message)
            })
    }
}
