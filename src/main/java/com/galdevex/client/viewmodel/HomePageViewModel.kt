/*
 * Shared base for paged post lists, where subclasses implement loadData and the base runs praise,
 * vote and model-update calls through mApiManager. Each action first posts loading to its own
 * LiveData. It then posts success or error, picked by executeResponse from the API result. The
 * second lambda given to launch posts an error with null data and it.message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.PostsItem

abstract class HomePageViewModel<T> : ApiViewModel() {

    /**
     * Only subclass loadData implementations can fill this; no method here writes it.
     */
    val postListLiveData by lazy { MutableLiveData<BasePageResponse<T>>() }

    val likeLiveData by lazy {
        MutableLiveData<BaseResponse<Int>>()
    }

    val voteLiveData by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }

    val modelLiveData by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }


    abstract fun loadData(
        userId: String?, seeUserId: String?,
        model: Int?, currentPage: Int, keyword: String?
    )

    /**
     * On success the message slot carries the position as text, so a null position arrives as the
     * string "null".
     */
    fun addPraise(
        id: String?, userId: String?, position: Int?,
        collectType: Int
    ) {
        launch({
            likeLiveData.value = BaseResponse.loading()
            val result = mApiManager.addPraise(id, userId, collectType)
            executeResponse(result, successBlock = {
                likeLiveData.value = BaseResponse.success(result.data, position.toString())
            }, errorBlock = {
                likeLiveData.value = BaseResponse.error(result.data, result.message)
            })

        }, {
            likeLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * The item's voteItemId changes only in the success branch, so a failed or thrown vote leaves
     * the item as it was.
     */
    fun addVote(item: PostsItem?, userId: String?, diaryId: Int?, voteItemId: String?) {
        launch({
            voteLiveData.value = BaseResponse.loading()
            val result = mApiManager.addVote(userId, diaryId, voteItemId)
            executeResponse(result, successBlock = {
                item?.voteItemId = voteItemId
                voteLiveData.value = BaseResponse.success(result.data, result.message)
            }, errorBlock = {
                voteLiveData.value = BaseResponse.error(result.data, result.message)
            })

        }, {
            voteLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * Success passes the id as the message, and id?.toString() makes it null when id is null,
     * unlike addPraise.
     */
    fun updateModel(id: Int? ,model: Int?) {
        launch({
            modelLiveData.value = BaseResponse.loading()
            val result = mApiManager.updateModel(id, model)
            executeResponse(result, successBlock = {
                modelLiveData.value = BaseResponse.success(result.data, id?.toString())
            }, errorBlock = {
                modelLiveData.value = BaseResponse.error(result.data, result.message)
            })

        }, {
            modelLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
