/*
 * Loads a user's profile and two pages of posts from mApiManager and publishes each result through
 * its own LiveData. Every request follows the same order: set the target to a loading state, await
 * the API call, then let executeResponse pick the success or error wrapper. If the coroutine
 * fails, the error lambda given to launch publishes an error state with null data.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ConsumerInfo
import com.galdevex.client.bean.PostsItem

class UserHomePageViewModel : StateViewModel() {
    /**
     * Lazy, so the LiveData is created when first read by an observer or a request.
     */
    val userLiveData by lazy { MutableLiveData<BaseResponse<ConsumerInfo>>() }
    val postListLiveData by lazy { MutableLiveData<BasePageResponse<PostsItem>>() }
    val diaryListLiveData by lazy { MutableLiveData<BasePageResponse<PostsItem>>() }

    /**
     * Fills userLiveData from findByUserId; whatever its name suggests, it requests no topic data.
     */
    fun findTopicId(userId: String?, seeUserId: String?) {
        launch({
            userLiveData.value = BaseResponse.loading()
            val response = mApiManager.findByUserId(userId, seeUserId)
            executeResponse(response, {
                userLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                userLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }) {
            // Error path when the launched block fails; only the failure's message is kept.
            userLiveData.value = BaseResponse.error(null, it.message)
        }
    }

    fun findPostPage(
        userId: String?,
        seeUserId: String?,
        currentPage: Int,
        types: IntArray,
        keyword: String?
    ) {
        launch({
            postListLiveData.value = BasePageResponse.loading()
            // The page size 20 here must equal the 20 passed to BasePageResponse.success below, or
            // the paging metadata will not match what was requested.
            val response = mApiManager.findHomePage(
                userId,
                seeUserId,
                0,
                currentPage,
                20,
                keyword,
                types
            )
            executeResponse(response, {
                postListLiveData.value = BasePageResponse.success(
                    response.data, response.message, currentPage, 20
                )
            }, {
                postListLiveData.value = BasePageResponse.error(response.data, response.message)
            })
        }) {
            postListLiveData.value = BasePageResponse.error(null, it.message)
        }
    }

    fun findDiaryPage(
        userId: String?,
        seeUserId: String?,
        currentPage: Int,
        types: IntArray,
        keyword: String?
    ) {
        launch({
            diaryListLiveData.value = BasePageResponse.loading()
            // Same endpoint and arguments as findPostPage; only the LiveData that receives the
            // result differs.
            val response = mApiManager.findHomePage(
                userId,
                seeUserId,
                0,
                currentPage,
                20,
                keyword,
                types
            )
            executeResponse(response, {
                diaryListLiveData.value = BasePageResponse.success(
                    response.data, response.message, currentPage, 20
                )
            }, {
                diaryListLiveData.value = BasePageResponse.error(response.data, response.message)
            })
        }) {
            diaryListLiveData.value = BasePageResponse.error(null, it.message)
        }
    }
}
