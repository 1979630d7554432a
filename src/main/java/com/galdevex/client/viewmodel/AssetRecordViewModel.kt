/*
 * Loads paged consumption and recharge records and publishes each request's progress through
 * LiveData. Each fetch posts a loading state, calls the API manager with the caller's RecordParam,
 * then posts success or error from the response; thrown exceptions post an error with null data.
 * The two status fields are never set here.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.FilterStatus
import com.galdevex.client.bean.PayRecordBean
import com.galdevex.client.bean.RechargeRecordBean
import com.galdevex.client.bean.RecordParam

class AssetRecordViewModel : UserViewModel() {
    /**
     * Lazy, so the LiveData is created on first access and observers share that one instance.
     */
    val recordLiveData by lazy { MutableLiveData<BasePageResponse<PayRecordBean>>() }
    val rechargeLiveData by lazy { MutableLiveData<BasePageResponse<RechargeRecordBean>>() }
    val rechargeStatusLiveData by lazy { MutableLiveData<FilterStatus>() }
    val deductStatusLiveData by lazy { MutableLiveData<FilterStatus>() }

    /**
     * 消费记录
     */
    fun getAssetRecord(param: RecordParam) {
        launch({
            recordLiveData.value = BasePageResponse.loading()
            val baseResp: BaseResp<Page<PayRecordBean>> = mApiManager.getPayRecord(param)
            executeResponse(baseResp, {
                // The success state carries the page and size from the request, so observers know
                // which page arrived.
                recordLiveData.value =
                    BasePageResponse.success(baseResp.data, baseResp.message, param.currentPage, param.size)
            }) {
                recordLiveData.value = BasePageResponse.error(baseResp.data, baseResp.message)
            }

        }, {
            // Data is null here, and the message may be null.
            recordLiveData.value = BasePageResponse.error(null, it.message)
            it.fillInStackTrace()
        })
    }


    /**
     * 充值记录
     */
    fun getRechargeRecord(param: RecordParam) {
        launch({
            //以下是自定义的方式处理请求结果
            rechargeLiveData.value = BasePageResponse.loading()
            val baseResp: BaseResp<Page<RechargeRecordBean>> = mApiManager.getRechargeRecord(param)
            executeResponse(baseResp, {
                rechargeLiveData.value =
                    BasePageResponse.success(baseResp.data, baseResp.message, param.currentPage, param.size)
            }) {
                rechargeLiveData.value = BasePageResponse.error(baseResp.data, baseResp.message)
            }

        }, {
            rechargeLiveData.value = BasePageResponse.error(null, it.message)
            it.fillInStackTrace()
        })
    }

}
