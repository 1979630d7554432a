/*
 * Two request flows each post a loading state to their own LiveData, send the caller's map through
 * the API manager, and then post success or error built from the response. If launch's second
 * block runs instead, they post an error with only a message. The methods return nothing, so
 * callers observe the LiveData fields.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.PostsItem

class PublishVoteViewModel : ApiViewModel() {

    /**
     * Built on first access, so an observer subscribing before addDiary runs gets this same
     * instance.
     */
    val publishVoteLiveData: MutableLiveData<BaseResponse<PostsItem>> by lazy { MutableLiveData() }

    fun addDiary(map: HashMap<String, Any?>) {
        launch({
            // Loading is posted before the request, so observers see it before any result.
            publishVoteLiveData.value = BaseResponse.loading()
            val resp = mApiManager.addDiary(map)
            executeResponse(resp, {
                publishVoteLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                // The error state keeps resp.data, unlike the failure block below, which passes
                // null data.
                publishVoteLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            publishVoteLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * Typed with Any, so update results carry no PostsItem typing.
     */
    val updateVoteLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    fun updateVote(map: HashMap<String, Any?>) {
        launch({
            updateVoteLiveData.value = BaseResponse.loading()
            val resp = mApiManager.updateDiary(map)
            executeResponse(resp, {
                updateVoteLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                updateVoteLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            updateVoteLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
