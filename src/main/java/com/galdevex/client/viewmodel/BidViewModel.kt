/*
 * Exposes three lazily created LiveData holders that observers watch for bid info, a bid
 * submission and a hot institution list. Each request method runs its work inside launch from
 * ApiViewModel, first posting a loading state, then calling mApiManager and letting
 * executeResponse choose between a success and an error state. The second lambda given to launch
 * turns a failure into an error state with null data and the failure's message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.BidInfoBean
import com.galdevex.client.bean.HospitalInfo

class BidViewModel : ApiViewModel() {

    /**
     * 求购信息返回值
     */
    val bidInfoLiveData: MutableLiveData<BaseResponse<BidInfoBean>> by lazy {
        MutableLiveData()
    }

    /**
     * 求购返回值
     */
    val bidLiveData: MutableLiveData<BaseResponse<Any?>> by lazy {
        MutableLiveData()
    }

    /**
     * 热门求购机构列表返回值
     */
    val hotInstitutionsLiveData: MutableLiveData<BaseResponse<List<HospitalInfo>>> by lazy {
        MutableLiveData()
    }

    /**
     * 获取求购信息
     */
    fun getBidInfo(userId: String?) {
        launch({
            // Loading is posted before the request, so observers see it before any result.
            bidInfoLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getBidInfo(userId)
            executeResponse(resp, {
                bidInfoLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                // The error state keeps the response's data and message.
                bidInfoLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { e ->
            bidInfoLiveData.value = BaseResponse.error(null, e.message)
        })
    }

    /**
     * 求购
     */
    fun bid(userId: String?, bidAmount: String) {
        launch({
            bidLiveData.value = BaseResponse.loading()
            // bidAmount is passed on as given.
            val resp = mApiManager.bid(userId, bidAmount)
            executeResponse(resp, {
                bidLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                bidLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { e ->
            bidLiveData.value = BaseResponse.error(null, e.message)
        })
    }

    /**
     * 获取热门求购机构列表
     */
    fun getHotInstitutions() {
        launch({
            hotInstitutionsLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getHotInstitutions(1, 6)
            executeResponse(resp, {
                // Only records is published, so null data gives a null list in either state.
                hotInstitutionsLiveData.value =
                    BaseResponse.success(resp.data?.records, resp.message)
            }, {
                hotInstitutionsLiveData.value = BaseResponse.error(resp.data?.records, resp.message)
            })
        }, { e ->
            hotInstitutionsLiveData.value = BaseResponse.error(null, e.message)
        })
    }
}
