/*
 * Exposes two observable results to the UI: system notices fetched through the API manager, and
 * the first conversation loaded from the chat kit's conversation provider. Each request first
 * posts a loading state and then replaces it with a success or error state on its own LiveData, so
 * observers always see loading before the outcome.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.SystemNoticeBean
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider

class NoticeViewModel : ApiViewModel() {

    /**
     * Created on the first call to getConversationInfo and reused for later calls.
     */
    private val provider: ConversationProvider by lazy {
        ConversationProvider()
    }

    val systemNoticeLiveData: MutableLiveData<BaseResponse<List<SystemNoticeBean>>> by lazy {
        MutableLiveData()
    }

    val conversationInfoLiveData: MutableLiveData<BaseResponse<ConversationInfo>> by lazy {
        MutableLiveData()
    }

    fun getSystemNotice() {
        launch({
            systemNoticeLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getSystemNotice()
            executeResponse(resp, {
                systemNoticeLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                systemNoticeLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            // Here the failure arrives as a throwable, so only its message is kept and no data is
            // sent.
            systemNoticeLiveData.value = BaseResponse.error(null, msg = it.message)
        })
    }

    fun getConversationInfo() {
        conversationInfoLiveData.value = BaseResponse.loading()
        // Only the first conversation is needed
        provider.loadConversation(0, 1, object : IUIKitCallback<List<ConversationInfo>> {
            override fun onSuccess(infoList: List<ConversationInfo>?) {
                // An empty list, a null list or a null first entry is reported as an error with no
                // message.
                if (infoList.isNullOrEmpty() || infoList[0] == null) {
                    conversationInfoLiveData.value = BaseResponse.error(null, null)
                } else {
                    conversationInfoLiveData.value = BaseResponse.success(infoList[0], null)
                }
            }

            // The kit's error code and message are dropped, so observers cannot tell this case
            // apart from an empty result.
            override fun onError(module: String, errCode: Int, errMsg: String) {
                conversationInfoLiveData.value = BaseResponse.error(null, null)
            }

        })
    }
}
