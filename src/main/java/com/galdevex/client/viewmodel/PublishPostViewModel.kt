/*
 * Sends a post map to the API to create or update a diary entry, and reports each call through its
 * own LiveData. Each call reports loading first, then success or error built from the response's
 * data and message, or an error with only the exception message if the call throws.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.PostsItem
import java.util.HashMap

class PublishPostViewModel : TopicViewModel() {

    /**
     * Created on first access, and observers of it receive each addPosts outcome.
     */
    val publishDiaryLiveData by lazy {
        MutableLiveData<BaseResponse<PostsItem>>()
    }

    val updatePostLiveData by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }

    fun addPosts(
        map: HashMap<String, Any?>
    ) {
        launch({
            // Loading is posted before the request so observers can show progress until a result
            // replaces it.
            publishDiaryLiveData.value = BaseResponse.loading()
            val response = mApiManager.addDiary(map)
            executeResponse(response, {
                publishDiaryLiveData.value =
                    BaseResponse.success(response.data, response.message)
            }, {
                publishDiaryLiveData.value =
                    BaseResponse.error(response.data, response.message)
            })
        }, { e ->
            publishDiaryLiveData.value =
                BaseResponse.error(null, e.message)
        })
    }

    /**
     * Works like addPosts, but calls updateDiary and reports to updatePostLiveData, whose payload
     * is untyped.
     */
    fun updatePosts(
        map: HashMap<String, Any?>
    ) {
        launch({
            updatePostLiveData.value = BaseResponse.loading()
            val response = mApiManager.updateDiary(map)
            executeResponse(response, {
                updatePostLiveData.value =
                    BaseResponse.success(response.data, response.message)
            }, {
                updatePostLiveData.value =
                    BaseResponse.error(response.data, response.message)
            })
        }, { e ->
            updatePostLiveData.value =
                BaseResponse.error(null, e.message)
        })
    }

}
