/*
 * Runs the client's login flows: account and phone logins report through loginLiveData, while
 * WeChat login and registration report through wxLoginLiveData. Each flow posts loading, calls
 * mApiManager inside launch, and lets executeResponse choose the success or error branch; the
 * second lambda given to launch turns its argument's message into an error response. On success
 * the token and a Gson JSON copy of the user are kept on ClientApplication.instant, and the user
 * is posted to the shared AppViewModel. WeChat flows that return a token then call getUserInfo,
 * which ends the flow.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseResponse
import com.selvenor.utils.LogHelper
import com.solvinia.bean.BaseResp
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.LoginUserBean
import com.google.gson.Gson

class LoginViewModel : VerCodeViewModel() {
    /**
     * Scoped to ClientApplication.instant rather than this ViewModel's owner, so the
     * userInfoLiveData it updates outlives this screen.
     */
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }
    val loginLiveData by lazy { MutableLiveData<BaseResponse<LoginUserBean?>>() }
    val wxLoginLiveData by lazy { MutableLiveData<BaseResponse<LoginUserBean?>>() }

    fun accountLogin(account: String?, password: String?) {
        login(account, password, 1)
    }

    fun phoneLogin(phone: String?, authCode: String?) {
        login(phone, authCode, 0)
    }


    /**
     * The type code picks the endpoint: 0 calls phoneLogin, and any other value, such as the 1
     * from accountLogin, calls accountLogin.
     */
    private fun login(account: String?, credential: String?, type: Int) {
        launch({
            loginLiveData.value = BaseResponse.loading()
            val resp = if (type == 0)
                mApiManager.phoneLogin(account, credential)
            else
                mApiManager.accountLogin(account, credential)
            executeResponse(resp, {
                try {
                    // A response with no data or no token stores an empty string as the token.
                    ClientApplication.instant.token = resp.data?.token ?: ""
                    // postValue delivers on a later main-thread pass, so observers may see the
                    // user after loginLiveData already reports success.
                    appViewModel.userInfoLiveData.postValue(resp.data)
                    ClientApplication.instant.userInfoJsonStr =
                        Gson().toJson(resp.data)
                } catch (e: java.lang.Exception) {
                    LogHelper.logE(e.message)
                }
                // A failure while storing is only logged and does not undo the success.
                loginLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                // The error keeps any data the server sent, not just its message.
                loginLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            loginLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun getUserInfo() {
        launch({
            val resp = mApiManager.getUserInfo()
            executeResponse(resp, {
                // With null data nothing is stored, yet the success below is still posted with
                // null data.
                resp.data?.let {
                    try {
                        appViewModel.userInfoLiveData.postValue(it)
                        ClientApplication.instant.userInfoJsonStr =
                            Gson().toJson(it)
                    } catch (e: java.lang.Exception) {
                        LogHelper.logE(e.message)
                    }
                }
                // This feeds wxLoginLiveData, so both WeChat flows end here on success, once the
                // user is kept, as login() does. No loading state is posted here; it stays from
                // the caller.
                wxLoginLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                wxLoginLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            wxLoginLiveData.value = BaseResponse.error(null, it.message)
        })
    }


    fun wxLogin(code: String) {
        launch({
            wxLoginLiveData.value = BaseResponse.loading()
            val resp = mApiManager.wxLogin(code)
            executeResponse(resp, {
                // No token: success carries null data and the WeChat code as its message, so
                // observers can tell this case apart and still hold the code.
                if (resp.data == null) {
                    wxLoginLiveData.value = BaseResponse.success(null, code)
                } else {
                    // Here resp.data is the token string itself.
                    ClientApplication.instant.token = resp.data ?: ""
                    getUserInfo()
                }
            }, {
                wxLoginLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            wxLoginLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun wxRegister(code: String, phone: String, verifyCode: String) {
        launch({
            wxLoginLiveData.value = BaseResponse.loading()
            val resp = mApiManager.wxRegister(code, phone, verifyCode)
            executeResponse(resp, {
                // Unlike wxLogin, a blank token such as "" also counts as none here, so it is
                // never stored and getUserInfo is not called.
                if (resp.data.isNullOrBlank()) {
                    wxLoginLiveData.value = BaseResponse.success(null, code)
                } else {
                    ClientApplication.instant.token = resp.data ?: ""
                    getUserInfo()
                }
            }, {
                wxLoginLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            wxLoginLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
