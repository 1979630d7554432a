/*
 * Fetches a group's chat messages through the API manager and publishes the loading, success or
 * error state in a single LiveData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ChatMessageBean

class ChatMessageViewModel : ApiViewModel() {

    /**
     * Created lazily on first access; every call to getChatMessages writes loading, then one
     * result, into this same instance.
     */
    val messageLiveData by lazy { MutableLiveData<BaseResponse<List<ChatMessageBean>>>() }

    fun getChatMessages(groupId: String, msgTimesTamp: Long?, loadCount: Int) {
        launch({
            messageLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getChatMessages(groupId, msgTimesTamp, loadCount)
            executeResponse(resp,
                {
                    messageLiveData.value = BaseResponse.success(resp.data, resp.message)
                },
                {
                    messageLiveData.value = BaseResponse.error(resp.data, resp.message)
                })
        },
            {
                // Handles the second launch callback, where no response exists, so the error
                // carries only its message and null data.
                messageLiveData.value = BaseResponse.error(null, it.message)
            })
    }
}
