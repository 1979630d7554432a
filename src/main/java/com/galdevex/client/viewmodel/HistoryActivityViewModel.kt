/*
 * Loads a user's balance, a paged activity history and a short list of ongoing activities, and
 * sends repeat offers, publishing each result to its own LiveData stream. Every method takes the
 * same path: it posts a loading state, calls the API manager inside launch, and passes the reply
 * to executeResponse, whose two callbacks publish success or error. The second launch callback
 * turns a thrown failure into an error with null data and the exception's message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ActivityInfo

class HistoryActivityViewModel : ApiViewModel() {
    val historyLiveData by lazy {
        MutableLiveData<BasePageResponse<ActivityInfo>>()
    }
    val onGoingLiveData by lazy {
        MutableLiveData<BaseResponse<List<ActivityInfo>>>()
    }
    val biddingLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    val balanceLiveData by lazy {
        MutableLiveData<BaseResponse<String?>>()
    }

    /**
     * The balance is reformatted by toStripTrailingZerosScaleString on both the success and error
     * paths, and null data stays null.
     */
    fun getBalance(userId: String?) {
        launch({
            balanceLiveData.value = BaseResponse.loading()
            mApiManager.queryBalance(userId).let {
                executeResponse(it, {
                    balanceLiveData.value =
                        BaseResponse.success(it.data?.toStripTrailingZerosScaleString(), it.message)
                }, {
                    balanceLiveData.value =
                        BaseResponse.error(it.data?.toStripTrailingZerosScaleString(), it.message)
                })
            }
        }, {
            balanceLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun actOfferAgain(userId: String, bid: String, id: String) {
        launch({
            biddingLiveData.value = BaseResponse.loading()
            // The API call takes bid and id first and userId last, unlike this method's own
            // parameter order.
            mApiManager.activityOfferAgain(bid, id, userId).let {
                executeResponse(it, {
                    biddingLiveData.value = BaseResponse.success(it.data, it.message)
                }, {
                    biddingLiveData.value = BaseResponse.error(it.data, it.message)
                })
            }
        }, {
            biddingLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun getActivityHistory(userId: String?, type: Int?, page: Int) {
        launch({
            historyLiveData.value = BasePageResponse.loading()
            // Pages hold 20 items, and the success response carries the same page number and size,
            // so observers can tell which page arrived.
            mApiManager.activityQuery(userId, type, page, 20).let {
                executeResponse(it, {
                    historyLiveData.value = BasePageResponse.success(it.data, it.message, page, 20)
                }, {
                    historyLiveData.value = BasePageResponse.error(it.data, it.message)
                })
            }
        }, {
            // Of the four methods, only this one also logs the caught failure.
            historyLiveData.value = BasePageResponse.error(null, it.message)
            LogUtils.e(it)
        })
    }

    fun onGoingActivity(userId: String?, type: Int?) {
        launch({
            onGoingLiveData.value = BaseResponse.loading()
            // Always asks for page 1 with 5 items, then publishes only the records list and drops
            // the paging wrapper.
            mApiManager.activityQuery(userId, type, 1, 5).let {
                executeResponse(it, {
                    onGoingLiveData.value =
                        BaseResponse.success(it.data?.records, it.message)
                }, {
                    onGoingLiveData.value =
                        BaseResponse.error(it.data?.records, it.message)
                })
            }
        }, {
            onGoingLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
