/*
 * Sends four instant-messaging requests and posts the state of each one to its own LiveData. Each
 * call first posts a loading value, then awaits the matching mApiManager request inside launch.
 * executeResponse picks a success or an error value built from the response's data and message.
 * The second block given to launch posts an error with a null payload and it.message. Only the
 * sign call also clears the cached login when it fails.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.ClientApplication

open class IMViewModel:ApiViewModel() {

    /**
     * Each LiveData is created on first access, so observers and callers share one instance per
     * ViewModel.
     */
    val signLiveData: MutableLiveData<BaseResponse<String>> by lazy { MutableLiveData<BaseResponse<String>>() }

    val groupIdLiveData: MutableLiveData<BaseResponse<String>> by lazy { MutableLiveData<BaseResponse<String>>() }

    val requestServiceLiveData: MutableLiveData<BaseResponse<String>> by lazy { MutableLiveData<BaseResponse<String>>() }

    /**
     * This property has the same name as the endSession method; Kotlin keeps them apart by call
     * syntax.
     */
    val endSession: MutableLiveData<BaseResponse<Any>> by lazy { MutableLiveData<BaseResponse<Any>>() }

    fun getIMSign( userId: String?) {
        launch({
            signLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getIMSign(userId)
            executeResponse(resp, {
                signLiveData.value = BaseResponse.success(resp.data, resp.message)
            },{
                signLiveData.value = BaseResponse.error(resp.data, resp.message)
                // A rejected sign response clears the cached login, just as a thrown failure does
                // below.
                ClientApplication.instant.clearLoginCache()
            })
        }, {
            signLiveData.value = BaseResponse.error(null, it.message)
            ClientApplication.instant.clearLoginCache()
        })
    }

    fun getGroupId( userId: String?) {
        launch({
            groupIdLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getGroupId(userId)
            executeResponse(resp, {
                groupIdLiveData.value = BaseResponse.success(resp.data, resp.message)
            },{
                groupIdLiveData.value = BaseResponse.error(resp.data, resp.message)

            })
        }, {
            groupIdLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun requestService( userId: String,msgContent: String) {
        launch({
            requestServiceLiveData.value = BaseResponse.loading()
            val resp = mApiManager.requestService(userId,msgContent)
            executeResponse(resp, {
                requestServiceLiveData.value = BaseResponse.success(resp.data, resp.message)
            },{
                requestServiceLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            requestServiceLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * customerId is passed through as given, including null; only this call sends a nullable
     * argument besides userId in the sign and group calls.
     */
    fun endSession( groupId: String,userId: String,customerId:String?) {
        launch({
            endSession.value = BaseResponse.loading()
            val resp = mApiManager.endSession(groupId,userId,customerId)
            executeResponse(resp, {
                endSession.value = BaseResponse.success(resp.data, resp.message)
            },{
                endSession.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            endSession.value = BaseResponse.error(null, it.message)
        })
    }
}
