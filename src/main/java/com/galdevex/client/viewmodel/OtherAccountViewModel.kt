/*
 * Binds and unbinds an external account through mApiManager, posting each request's state to its
 * own lazily created LiveData. Each flow sets loading first. It then sets success or error with
 * the response message, as chosen by executeResponse. After a success, both flows call getUserInfo
 * to refresh the user data. Anything caught by launch's failure block also ends as an error.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse

class OtherAccountViewModel : UserViewModel() {

    val bindLiveData by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }


    val unbindLiveData by lazy {
        MutableLiveData<BaseResponse<Any>>()

    }

    fun bind(code: String) {
        launch(
            {
                bindLiveData.value = BaseResponse.loading()
                val resp = mApiManager.wxBind(code)
                executeResponse(resp, {
                    bindLiveData.value = BaseResponse.success(null, resp.message)
                    getUserInfo()
                    }
                ) {
                    bindLiveData.value = BaseResponse.error(null, resp.message)
                }
            },
            {
                // The failure block has no response in scope, so the error text comes from the
                // message of the object passed in.
                bindLiveData.value = BaseResponse.error(null, it.message)
            }
        )

    }

    fun unbind() {
        launch(
            {
                unbindLiveData.value = BaseResponse.loading()
                val resp = mApiManager.wxUnbind()
                executeResponse(resp, {
                    unbindLiveData.value = BaseResponse.success(null, resp.message)
                    getUserInfo()

                }) {
                    unbindLiveData.value = BaseResponse.error(null, resp.message)
                }
            },
            {
                unbindLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

}
