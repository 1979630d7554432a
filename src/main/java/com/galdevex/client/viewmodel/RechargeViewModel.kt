/*
 * Fetches a user's balance and Alipay or WeChat recharge details from mApiManager, publishing each
 * result to its own LiveData for observers. Every request posts a loading state first, then lets
 * executeResponse pick a success or error branch. Launch's second lambda turns a thrown exception
 * into an error carrying null data.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.AlipayInfo
import com.galdevex.client.bean.WXPayBean

class RechargeViewModel : ApiViewModel() {

    /**
     * Each LiveData is created on first access, so observers and the request methods share one
     * instance per view model.
     */
    val balanceLiveData by lazy { MutableLiveData<BaseResponse<String>>() }
    val alipayInfoLiveData by lazy { MutableLiveData<BaseResponse<AlipayInfo>>() }
    val wxPayInfoLiveData by lazy { MutableLiveData<BaseResponse<WXPayBean>>() }


    /**
     * 查询余额
     */
    fun getBalance(userId: String?) {
        launch({
            // Assigning value rather than posting it means launch's block has to run on the main
            // thread.
            balanceLiveData.value = BaseResponse.loading()

            val response = mApiManager.queryBalance(userId)
            executeResponse(response, {
                // Because of the safe call, the balance stays null when the response carries no
                // data.
                balanceLiveData.value =
                    BaseResponse.success(
                        response.data?.toStripTrailingZerosScaleString(),
                        response.message
                    )
            }, {
                // The error branch still forwards whatever balance the server returned, formatted
                // the same way as on success.
                balanceLiveData.value =
                    BaseResponse.error(
                        response.data?.toStripTrailingZerosScaleString(),
                        response.message
                    )
            })
        }, { e ->
            balanceLiveData.value = BaseResponse.error(null, e.message)
        })
    }

    /**
     * 获取支付宝充值信息
     */
    fun getAlipayInfo(userId: String?, totalAmount: String) {
        launch({
            alipayInfoLiveData.value = BaseResponse.loading()

            val response = mApiManager.getAlipayInfo(userId, totalAmount)
            executeResponse(response, {
                alipayInfoLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                // Data and message pass through untouched, so observers must handle a null payload
                // on either branch.
                alipayInfoLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }, { e ->
            alipayInfoLiveData.value = BaseResponse.error(null, e.message)
        })
    }

    /**
     * 获取微信充值信息
     */
    fun getWXPayInfo(userId: String?, totalAmount: String) {
        launch({
            wxPayInfoLiveData.value = BaseResponse.loading()

            val response = mApiManager.getWXPayInfo(userId, totalAmount)
            executeResponse(response, {
                wxPayInfoLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                wxPayInfoLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }, { e ->
            wxPayInfoLiveData.value = BaseResponse.error(null, e.message)
        })
    }
}
