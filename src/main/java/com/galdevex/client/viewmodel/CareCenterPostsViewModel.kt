/*
 * Fetches a page of posts and submits votes, reporting each request through its own LiveData. Each
 * call first posts a loading state, then success or error from the API response, or an error with
 * only the thrown message when the launched block fails.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.PostsItem

class CareCenterPostsViewModel : ApiViewModel() {

    val postListLiveData: MutableLiveData<BasePageResponse<PostsItem>> by lazy {
        MutableLiveData<BasePageResponse<PostsItem>>()
    }

    val voteLiveData: MutableLiveData<BaseResponse<Any>> by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }

    fun getPostList(userId: String?, seeUserId: String?, currentPage: Int, pageSize: Int) {
        launch(block = {
            postListLiveData.value = BasePageResponse.loading()
            val response = mApiManager.findHomePage(userId, seeUserId, 2, currentPage, pageSize, null, intArrayOf(0, 1, 2))
            executeResponse(response, {
                // currentPage and pageSize go back with the data, so observers can tell which page
                // arrived.
                postListLiveData.value = BasePageResponse.success(response.data, response.message, currentPage, pageSize)
            }, {
                postListLiveData.value = BasePageResponse.error(response.data, response.message)
            })
        }, error = {
            postListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

    fun addVote(item: PostsItem?, userId: String?, diaryId: Int?, voteItemId: String?) {
        launch(block = {
            voteLiveData.value = BaseResponse.loading()
            val response = mApiManager.addVote(userId, diaryId, voteItemId)
            executeResponse(response, {
                // The item is updated before success is posted, so observers reacting to it
                // already see the chosen vote; a null item is skipped.
                item?.voteItemId = voteItemId
                voteLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                voteLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }, error = {
            voteLiveData.value = BaseResponse.error(null, it.message)
        })
    }

}
