/*
 * Asks the server for an order's payment state and publishes each stage through one LiveData for
 * observers: loading first, then success or error built from the response, or an error carrying
 * the exception message when the request throws.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel

class GetPayStateViewModel : ApiViewModel() {

    val payStateLiveData by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }

    fun getPayState(orderNum: String?, type: Int) {
        launch({
            payStateLiveData.value = BaseResponse.loading()
            // type 0 queries Alipay, any other value queries WeChat Pay
            val resp = if (type != 0) {
                mApiManager.getWXPayState(orderNum)
            } else {
                mApiManager.getAliPayState(orderNum)
            }
            // executeResponse chooses between the success and error callbacks for resp.
            executeResponse(resp, {
                payStateLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                payStateLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            payStateLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
