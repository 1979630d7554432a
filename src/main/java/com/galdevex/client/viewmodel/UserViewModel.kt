/*
 * Fetches the current user's info through mApiManager and publishes loading, success or error on
 * userLiveData. On success it also stores the user as a JSON string on the application object and
 * pushes it into the shared AppViewModel.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.selvenor.api.BaseResponse
import com.selvenor.utils.LogHelper
import com.solvinia.bean.BaseResp
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.LoginUserBean
import com.google.gson.Gson

open class UserViewModel : ApiViewModel() {

    internal val appViewModel by lazy {
        // Scoped to the application's ViewModelStore, so every UserViewModel shares one
        // AppViewModel.
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java
        )
    }
    val userLiveData by lazy { MutableLiveData<BaseResponse<LoginUserBean>>() }

    fun getUserInfo() {
        launch({
            userLiveData.setValue(BaseResponse.loading())
            val resp: BaseResp<LoginUserBean> = mApiManager.getUserInfo()
            executeResponse(resp, {
                userLiveData.setValue(BaseResponse.success(resp.data, resp.message))
                // These steps run after success is posted, and any exception here is only logged,
                // so userLiveData observers still see success.
                try {
                    ClientApplication.instant.userInfoJsonStr = Gson().toJson(resp.data)
                    // Reading appViewModel here creates it lazily on the first successful fetch.
                    appViewModel.userInfoLiveData.setValue(resp.data)
                } catch (e: Exception) {
                    LogHelper.logE(e.message)
                }
            }, {
                userLiveData.setValue(BaseResponse.error(resp.data, resp.message))
            })
        }, { e ->
            userLiveData.setValue(BaseResponse.error(null, e.message))
        })
    }
}
