/*
 * Runs three user-scoped requests (sign-in list, sign-in action, task list), each reported through
 * its own LiveData as loading, success or error. Every method posts loading, awaits the matching
 * mApiManager call inside launch, then gives the response to executeResponse with a success branch
 * and an error branch.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.SignInBean
import com.galdevex.client.bean.SignInTaskBean

class SignInViewModel : ApiViewModel() {
    /**
     * Each holder is created lazily on first access and reused by later calls.
     */
    val signInListLiveData by lazy { MutableLiveData<BaseResponse<List<SignInBean>>>() }
    val signInLiveData by lazy { MutableLiveData<BaseResponse<Boolean>>() }
    val taskListLiveData by lazy { MutableLiveData<BaseResponse<List<SignInTaskBean>>>() }

    fun getSignInList(userId: String?) {
        launch({
            // Assigning value uses setValue, which LiveData permits only on the main thread.
            signInListLiveData.value= BaseResponse.loading()
            val resp = mApiManager.getSignInList(userId)
            executeResponse(resp, {
                signInListLiveData.value=BaseResponse.success(resp.data, resp.message)
            }, {
                // This error keeps the server's data and message.
                signInListLiveData.value=BaseResponse.error(resp.data, resp.message)
            })
        }, {
            // This error comes from launch's second lambda, so data is null.
            signInListLiveData.value=BaseResponse.error(null, it.message)
        })
    }

    fun signIn(userId: String?) {
        launch({
            signInLiveData.value= BaseResponse.loading()
            val resp = mApiManager.signIn(userId)
            executeResponse(resp, {
                signInLiveData.value=BaseResponse.success(resp.data, resp.message)
            }, {
                signInLiveData.value=BaseResponse.error(resp.data, resp.message)
            })
        }, {
            signInLiveData.value=BaseResponse.error(null, it.message)
        })
    }

    fun getTaskList(userId: String?) {
        launch({
            taskListLiveData.value= BaseResponse.loading()
            val resp = mApiManager.getTaskList(userId)
            executeResponse(resp, {
                taskListLiveData.value=BaseResponse.success(resp.data, resp.message)
            }, {
                taskListLiveData.value=BaseResponse.error(resp.data, resp.message)
            })
        }, {
            taskListLiveData.value=BaseResponse.error(null, it.message)
        })
    }
}
