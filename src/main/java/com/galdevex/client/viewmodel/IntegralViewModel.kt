/*
 * Fetches a user's points balance and a paged list of points details through mApiManager, and
 * posts each result to its own LiveData. Each request first posts a loading state, then hands the
 * response to executeResponse with one success and one error lambda. The second lambda given to
 * launch posts an error with null data and only the exception message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.IntegralDetailBean
import java.math.BigDecimal

/**
 * 个人积分ViewModel
 */
class IntegralViewModel : ApiViewModel() {

    // 网络请求的状态
    val integralLiveData: MutableLiveData<BaseResponse<BigDecimal>> by lazy {
        // Lazy creation gives observers and the fetch one shared instance.
        MutableLiveData()
    }

    fun getMyIntegral(userId: String?) {
        launch({
            // Loading is posted before the call so observers can show a pending state.
            integralLiveData.value = BaseResponse.loading()
            val response = mApiManager.getMyIntegral(userId)
            executeResponse(response, {
                integralLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                // The error state still carries whatever data the response held.
                integralLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }, {
            integralLiveData.value = BaseResponse.error(null, it.message)
        })
    }



    // 网络请求的状态
    val integralDetailListLiveData: MutableLiveData<BasePageResponse<IntegralDetailBean>> by lazy {
        MutableLiveData()
    }

    /**
     * 获取积分明细列表
     */
    fun getIntegralDetailList(userId: String?, type: String?, month: String?, page: Int, pageSize: Int) {
        launch({
            integralDetailListLiveData.value = BasePageResponse.loading()
            val response = mApiManager.getIntegralDetailList(userId, type, month, page, pageSize)
            executeResponse(response, {
                integralDetailListLiveData.value =
                    BasePageResponse.success(response.data, response.message, page, pageSize)
            }, {
                // Unlike success, the error state carries no page or pageSize.
                integralDetailListLiveData.value = BasePageResponse.error(response.data, response.message)
            })
        }, {
            integralDetailListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
