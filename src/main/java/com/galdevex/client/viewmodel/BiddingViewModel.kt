/*
 * Holds the state for the bidding screens: each public method runs one call on mApiManager and
 * reports it through its own LiveData, except online and offline, which share one. Every method
 * follows the same pattern inside launch. It first publishes a loading state, then makes the call.
 * executeResponse then chooses a success or error value from the response. The second lambda
 * passed to launch publishes an error built from it.message. Observers therefore see loading
 * followed by success or error, and keep reading the last value until the next call.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.BidTopInfo
import com.galdevex.client.bean.ClueBean

class BiddingViewModel : ApiViewModel() {

    /**
     * Each LiveData here is built lazily on first access, so observing it before any request is
     * made still yields the same instance that later results are written to. The setters use value
     * rather than postValue, and LiveData requires setValue to run on the main thread, so the
     * launch blocks must run there.
     */
    val biddingLiveData: MutableLiveData<BaseResponse<Any>> by lazy { MutableLiveData<BaseResponse<Any>>() }

    /*竞价确认*/
    val bidOfferLiveData: MutableLiveData<BaseResponse<Any>> by lazy { MutableLiveData<BaseResponse<Any>>() }

    val signupLiveData: MutableLiveData<BasePageResponse<ClueBean>> by lazy { MutableLiveData<BasePageResponse<ClueBean>>() }

    val bidTopLiveData: MutableLiveData<BasePageResponse<ActivityInfo>> by lazy { MutableLiveData<BasePageResponse<ActivityInfo>>() }

    val bidTopInfoLiveData: MutableLiveData<BaseResponse<BidTopInfo>> by lazy { MutableLiveData<BaseResponse<BidTopInfo>>() }

    val actDetailLiveData: MutableLiveData<BaseResponse<ActivityInfo>> by lazy { MutableLiveData<BaseResponse<ActivityInfo>>() }

    val onOrOfflineLiveData: MutableLiveData<BaseResponse<String>> by lazy { MutableLiveData<BaseResponse<String>>() }

    val balanceLiveData: MutableLiveData<BaseResponse<String>> by lazy { MutableLiveData<BaseResponse<String>>() }

    val historyLiveData: MutableLiveData<BasePageResponse<ActivityInfo>> by lazy { MutableLiveData<BasePageResponse<ActivityInfo>>() }

    val onGoingLiveData: MutableLiveData<BaseResponse<List<ActivityInfo>>> by lazy { MutableLiveData<BaseResponse<List<ActivityInfo>>>() }

    val remarkLiveData: MutableLiveData<BaseResponse<String>> by lazy { MutableLiveData<BaseResponse<String>>() }

    // 获取余额
    fun getBalance(userId: String?) {
        launch({
            // Loading is set before the request so an observer can show progress. A later success
            // or error replaces it.
            balanceLiveData.value = BaseResponse.loading()
            var baseResponse = mApiManager.queryBalance(userId)
            executeResponse(baseResponse,
                { balanceLiveData.value = BaseResponse.success(baseResponse.data?.toPlainString(), baseResponse.message) },
                { balanceLiveData.value = BaseResponse.error(null, baseResponse.message) })
        }, {
            balanceLiveData.value = BaseResponse.error(null, it.message)
        })

    }

    fun getSignupList(userId: String) {
        launch({
            signupLiveData.value = BasePageResponse.loading()
            // The signup list is always fetched as page 1 with 100 rows. Entries beyond the first
            // 100 are not requested.
            var baseResponse = mApiManager.getSignupList(userId, 1, 100)
            executeResponse(baseResponse,
                { signupLiveData.value = BasePageResponse.success(baseResponse.data, baseResponse.message, 1, 100) },
                { signupLiveData.value = BasePageResponse.error(null, baseResponse.message) })
        }, {
            signupLiveData.value = BasePageResponse.error(null, it.message)
        })

    }

    fun actOfferAgain(userId: String, bid: String, id: String) {
        launch({
            biddingLiveData.value = BaseResponse.loading()
            // The parameters are reordered for this call. The method takes userId, bid, id, but
            // the manager receives bid, id, userId.
            var baseResponse = mApiManager.activityOfferAgain(bid, id, userId)
            executeResponse(baseResponse,
                { biddingLiveData.value = BaseResponse.success(baseResponse.data, baseResponse.message) },
                { biddingLiveData.value = BaseResponse.error(null, baseResponse.message) })
        }, {
            biddingLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    // 竞价确认
    fun activityOffer(bid: String, id: String?, userId: String?) {
        launch({
            bidOfferLiveData.value = BaseResponse.loading()
            var baseResponse = mApiManager.activityOffer(bid, id, userId)
            executeResponse(baseResponse,
                { bidOfferLiveData.value = BaseResponse.success(baseResponse.data, baseResponse.message) },
                { bidOfferLiveData.value = BaseResponse.error(null, baseResponse.message) })

        }, {
            bidOfferLiveData.value = BaseResponse.error(null, it.message)
        })

    }

    fun getBidDetail() {
        launch({
            bidTopLiveData.value = BasePageResponse.loading()
            // Like the signup list, this is a single fixed request for page 1 with 100 rows, with
            // no paging parameter.
            var baseResponse = mApiManager.getBidDetail(1, 100)
            executeResponse(baseResponse,
                { bidTopLiveData.value = BasePageResponse.success(baseResponse.data, baseResponse.message, 1, 100) },
                { bidTopLiveData.value = BasePageResponse.error(null, baseResponse.message) })
        }, {
            bidTopLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

    fun activityOfferTop(userId: String?) {
        launch({
            bidTopInfoLiveData.value = BaseResponse.loading()
            var baseResponse = mApiManager.activityOfferTop(userId)
            executeResponse(baseResponse,
                { bidTopInfoLiveData.value = BaseResponse.success(baseResponse.data, baseResponse.message) },
                { bidTopInfoLiveData.value = BaseResponse.error(null, baseResponse.message) })
        }, {
            bidTopInfoLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun getActDetail(id: String, userId: String?) {
        launch({
            actDetailLiveData.value = BaseResponse.loading()
            var baseResponse = mApiManager.getActDetail(id, userId)
            executeResponse(baseResponse,
                { actDetailLiveData.value = BaseResponse.success(baseResponse.data, baseResponse.message) },
                { actDetailLiveData.value = BaseResponse.error(null, baseResponse.message) })
        }, {
            actDetailLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    // 下线
    fun offline(id: String, userId: String?) {
        launch({
            onOrOfflineLiveData.value = BaseResponse.loading()
            var baseResponse = mApiManager.offline(id, userId)
            executeResponse(baseResponse,
                { onOrOfflineLiveData.value = BaseResponse.success(baseResponse.data, baseResponse.message) },
                { onOrOfflineLiveData.value = BaseResponse.error(null, baseResponse.message) })
        }, {
            onOrOfflineLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun online(id: String, userId: String?) {
        launch({
            onOrOfflineLiveData.value = BaseResponse.loading()
            var baseResponse = mApiManager.online(id, userId)
            executeResponse(baseResponse,
                { onOrOfflineLiveData.value = BaseResponse.success(baseResponse.data, baseResponse.message) },
                { onOrOfflineLiveData.value = BaseResponse.error(null, baseResponse.message) })
        }, {
            onOrOfflineLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * page is passed in by the caller, while the page size is fixed at 20. For example, page 3
     * asks for rows 41 to 60, assuming the server's pages start at 1 as the other calls here do.
     */
    fun getActivityHistory(userId: String?, type: Int?, page: Int) {
        launch({
            historyLiveData.value = BasePageResponse.loading()
            var baseResponse = mApiManager.activityQuery(userId, type, page, 20)
            executeResponse(baseResponse,
                { historyLiveData.value = BasePageResponse.success(baseResponse.data, baseResponse.message, page, 20) },
                { historyLiveData.value = BasePageResponse.error(null, baseResponse.message) })
        }, {
            historyLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

    /**
     * Calls the same activityQuery endpoint as getActivityHistory, but only for the first 5 rows.
     */
    fun onGoingActivity(userId: String?, type: Int?) {
        launch({
            onGoingLiveData.value = BaseResponse.loading()
            var baseResponse = mApiManager.activityQuery(userId, type, 1, 5)
            executeResponse(baseResponse,
                { onGoingLiveData.value = BaseResponse.success(baseResponse.data?.records, baseResponse.message) },
                { onGoingLiveData.value = BaseResponse.error(null, baseResponse.message) })
        }, {
            onGoingLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * The outcome of the remark update is delivered through remarkLiveData. Its success value is
     * whatever data the manager returns.
     */
    fun enrollmentModify(id: String, remark: String) {
        launch({
            remarkLiveData.value = BaseResponse.loading()
            var baseResponse = mApiManager.enrollmentModify(id, remark)
            executeResponse(baseResponse,
                { remarkLiveData.value = BaseResponse.success(baseResponse.data, baseResponse.message) },
                { remarkLiveData.value = BaseResponse.error(null, baseResponse.message) })
        }, {
            remarkLiveData.value = BaseResponse.error(null, it.message)
        })
    }

}
