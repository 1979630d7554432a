/*
 * Loads four per-user values by user id and publishes each through its own LiveData as a loading,
 * success or error BaseResponse. Every request method follows the same path: inside the inherited
 * launch it sets loading, calls mApiManager, and lets executeResponse choose the success or error
 * branch. The second block passed to launch handles a thrown exception.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.MineFansCountBean
import com.galdevex.client.bean.MineLikesCountBean

class MineViewModel : UserViewModel() {

    //加入机构
    val addStateLiveData by lazy { MutableLiveData<BaseResponse<String>>() }

    //达人
    val talentStateLiveData by lazy { MutableLiveData<BaseResponse<Int>>() }

    //关注我的
    val fansCountLiveData by lazy { MutableLiveData<BaseResponse<MineFansCountBean>>() }

    //赞过我的
    val likesCountLiveData by lazy { MutableLiveData<BaseResponse<MineLikesCountBean>>() }

    fun getAddInstitutionsState(userId: String?) {
        launch({
            // Loading is posted before the request starts, so observers see it ahead of any
            // result.
            addStateLiveData.value =  BaseResponse.loading()
            val resp = mApiManager.getAddInstitutionsState(userId)
            // The error branch still forwards resp.data, so an error state may carry a payload.
            executeResponse(resp, { addStateLiveData.value = BaseResponse.success(resp.data, resp.message) },{ addStateLiveData.value =  BaseResponse.error(resp.data, resp.message)})
        }, {
            // When an exception is thrown there is no response, so data is null and only the
            // exception's message, which may itself be null, is reported.
            addStateLiveData.value =  BaseResponse.error(null, it.message)
        })
    }

    fun getTalentState(userId: String?) {
        launch({
            talentStateLiveData.value =  BaseResponse.loading()
            val resp = mApiManager.getTalentState(userId)
            executeResponse(resp, { talentStateLiveData.value = BaseResponse.success(resp.data, resp.message) },{ talentStateLiveData.value =  BaseResponse.error(resp.data, resp.message)})
        }, {
            talentStateLiveData.value =  BaseResponse.error(null, it.message)
        })
    }

    /**
     * Unlike the two lookups above, this one takes a non-null userId.
     */
    fun getFansCount(userId: String) {
        launch({
            fansCountLiveData.value =  BaseResponse.loading()
            val resp = mApiManager.getFansCount(userId)
            executeResponse(resp, { fansCountLiveData.value = BaseResponse.success(resp.data, resp.message) },{ fansCountLiveData.value =  BaseResponse.error(resp.data, resp.message)})
        }, {
            fansCountLiveData.value =  BaseResponse.error(null, it.message)
        })
    }

    fun getLikesCount(userId: String) {
        launch({
            likesCountLiveData.value =  BaseResponse.loading()
            val resp = mApiManager.getLikesCount(userId)
            executeResponse(resp, { likesCountLiveData.value = BaseResponse.success(resp.data, resp.message) },{ likesCountLiveData.value =  BaseResponse.error(resp.data, resp.message)})
        }, {
            likesCountLiveData.value =  BaseResponse.error(null, it.message)
        })
    }
}
