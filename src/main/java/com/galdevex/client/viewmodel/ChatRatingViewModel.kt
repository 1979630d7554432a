/*
 * Loads chat rating options and publishes a rating through mApiManager, reporting each request to
 * observers as LiveData states. Each method posts loading first, then success or error as
 * executeResponse decides, keeping the server's data and message; the second block given to launch
 * posts an error with no data and it.message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ChatRatingBean

class ChatRatingViewModel: ApiViewModel() {
    /**
     * Created on first access, so observers and the fetch share one instance.
     */
    val configLiveData by lazy { MutableLiveData<BaseResponse<List<ChatRatingBean>>>() }
    fun getChatRatingConfig(){
        launch({
            configLiveData.value = BaseResponse.loading()
            val result = mApiManager.getChatRatingConfig()
            executeResponse(result,{
                configLiveData.value = BaseResponse.success(result.data,result.message)
            },{
                configLiveData.value = BaseResponse.error(result.data,result.message)
            })
        },{
            configLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    val publishLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    /**
     * Only userId is non-null; the other three go to the API as they are, null included.
     */
    fun publishChatRating(customerId:String?, evaluationCapacity:String?,evaluationStar:String?,userId:String){
        launch({
            publishLiveData.value = BaseResponse.loading()
            val result = mApiManager.publishChatRating(customerId,evaluationCapacity,evaluationStar,userId)
            executeResponse(result,{
                publishLiveData.value = BaseResponse.success(result.data,result.message)
            },{
                publishLiveData.value = BaseResponse.error(result.data,result.message)
            })
        },{
            publishLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
