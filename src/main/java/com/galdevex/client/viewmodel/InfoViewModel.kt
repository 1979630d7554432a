/*
 * Sends profile edits (nickname, email, avatar, age, sex, or a map of several fields) to the
 * server and reports each call's state through its own LiveData. Every edit method runs inside
 * launch: it posts a loading state, calls mApiManager, then hands the response to executeResponse
 * with a success branch and a failure branch. On success the new value is published and
 * getUserInfo is called to refresh local user data. On failure the response's data and message are
 * published. An exception caught by launch becomes an error with null data and the throwable's
 * message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.UploadResultBean

/**
 * launch, mApiManager, executeResponse and getUserInfo are not declared here, so they come from
 * UserViewModel or its supertypes.
 */
class InfoViewModel : UserViewModel() {

    /**修改昵称结果*/
    val edtNickLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    fun edtUserNick(nick: String) {
        launch({
            // Loading is posted before the request so observers can show progress until a success
            // or error value replaces it.
            edtNickLiveData.value = BaseResponse.loading()
            val resp = mApiManager.edtUserNick(nick)
            executeResponse(resp, {
                // The result is published before getUserInfo starts the refresh, so observers get
                // this call's outcome first.
                edtNickLiveData.value = BaseResponse.success(resp.data, resp.message)
                //修复本地数据
                getUserInfo()
            }, {
                edtNickLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { throwable -> edtNickLiveData.value = BaseResponse.error(null, throwable.message) })
    }

    /**修改邮箱结果*/
    val edtEmailLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    fun edtUserEmail(email: String) {
        launch({
            edtEmailLiveData.value = BaseResponse.loading()
            val resp = mApiManager.edtUserEmail(email)
            executeResponse(resp, {
                edtEmailLiveData.value = BaseResponse.success(resp.data, resp.message)
                //修复本地数据
                getUserInfo()
            }, {
                edtEmailLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { throwable -> edtEmailLiveData.value = BaseResponse.error(null, throwable.message) })
    }

    /**修改头像结果*/
    val edtAvatarLiveData by lazy { MutableLiveData<BaseResponse<String>>() }
    fun edtUserAvatar(uploadResultBean: UploadResultBean) {
        launch({
            edtAvatarLiveData.value = BaseResponse.loading()
            // Only the uploaded file name is sent, so the upload must already be done.
            val resp = mApiManager.edtUserAvatar(uploadResultBean.fileName)
            executeResponse(resp, {
                // The published value is the bean's URL rather than resp.data, so observers
                // receive the new avatar's address.
                edtAvatarLiveData.value = BaseResponse.success(uploadResultBean.getUrl(), resp.message)
                //修复本地数据
                getUserInfo()
            }, {
                // The error also carries the URL, so observers still know which image was
                // rejected.
                edtAvatarLiveData.value = BaseResponse.error(uploadResultBean.getUrl(), resp.message)
            })
        }, { throwable -> edtAvatarLiveData.value = BaseResponse.error(null, throwable.message) }
        )
    }

    /**修改年龄结果*/
    val edtAgeLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    fun edtUserAge(age: String) {
        launch({
            edtAgeLiveData.value = BaseResponse.loading()
            val resp = mApiManager.edtUserAge(age)

            executeResponse(resp, {
                edtAgeLiveData.value = BaseResponse.success(resp.data, resp.message)
                //修复本地数据
                getUserInfo()
            }, {
                edtAgeLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { throwable ->
            edtAgeLiveData.value = BaseResponse.error(null, throwable.message) })

    }

    /**修改性别结果*/
    val edtSexLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    fun edtUserSex(sex: Int) {
        launch({
            edtSexLiveData.value = BaseResponse.loading()
            val resp = mApiManager.edtUserSex(sex)
            executeResponse(resp, {
                edtSexLiveData.value = BaseResponse.success(resp.data, resp.message)
                //修复本地数据
                getUserInfo()
            }, {
                edtSexLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { throwable -> edtSexLiveData.value = BaseResponse.error(null, throwable.message) })
    }


    /**修改个人信息*/
    val edtInfoLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    /**
     * The map is passed as is, and its values may be null.
     */
    fun edtInfo(body: HashMap<String, Any?>) {
        launch({
            edtInfoLiveData.value = BaseResponse.loading()
            val resp = mApiManager.edtUserInfo(body)
            executeResponse(resp, {
                edtInfoLiveData.value = BaseResponse.success(resp.data, resp.message)
                //修复本地数据
                getUserInfo()
            }, {
                edtInfoLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { throwable -> edtInfoLiveData.value = BaseResponse.error(null, throwable.message) })
    }
}
