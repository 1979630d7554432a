/*
 * Runs praise, follow, collect and vote requests as coroutines and publishes each request's
 * progress through LiveData. Each action first posts a loading state to its own channel and then
 * calls mApiManager. It hands the response to executeResponse, which picks the success or error
 * branch. A thrown exception ends in an error state with null data. The two praise overloads send
 * the same request but report on different channels. The two collect overloads share
 * collectLiveDate and differ only in the success message, so an observer of that channel sees
 * results from both.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.bean.BaseResp
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.PostsItem

open class StateViewModel : ApiViewModel() {

    /**
     * Each channel is created lazily on first access, and each method below writes only to its own
     * channel.
     */
    val focusLiveDate by lazy { MutableLiveData<BaseResponse<Int>>() }
    val voteLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }
    val likeLiveData by lazy { MutableLiveData<BaseResponse<Int>>() }
    val praiseLiveData by lazy { MutableLiveData<BaseResponse<Int>>() }
    val collectLiveDate by lazy { MutableLiveData<BaseResponse<Int>>() }

    /**
     * 点赞操作
     */

    fun addPraise(id: String, userId: String?, position: Int?, collectType: Int) {
        launch(
            block = {
                likeLiveData.value = BaseResponse.loading()
                val response = mApiManager.addPraise(id, userId, collectType)
                executeResponse(response, {
                    // The success message carries position as text so the observer can find the
                    // affected row; a null position arrives as the text "null".
                    likeLiveData.value = BaseResponse.success(response.data, position.toString())
                }, {
                    // The API's data is kept on this branch, whereas the exception path below
                    // posts null data.
                    likeLiveData.value = BaseResponse.error(response.data, response.message)
                })
            }, error = {
                likeLiveData.value = BaseResponse.error(null, it.message)
            })
    }

    /**
     * 点赞
     *
     */
    fun addPraise(id: String, userId: String?, collectType: Int) {
        launch(
            block = {
                praiseLiveData.value = BaseResponse.loading()
                val response = mApiManager.addPraise(id, userId, collectType).run {
                    this as BaseResp<Int>
                }
                executeResponse(response, {
                    // Unlike the positional overload, success here forwards the server's own
                    // message.
                    praiseLiveData.value =
                        BaseResponse.success(response.data, response.message)
                }, {
                    praiseLiveData.value = BaseResponse.error(response.data, response.message)
                })
            }, error = {
                praiseLiveData.value = BaseResponse.error(null, it.message)
            })
    }

    /**
     * 关注
     *
     */
    fun focus(userId: String?, passiveUserId: String?) {
        launch(
            block = {
                focusLiveDate.value = BaseResponse.loading()
                val response = mApiManager.careAddOrCancel(userId, passiveUserId)
                executeResponse(response, {
                    // The message carries passiveUserId so observers can tell which user's follow
                    // state changed.
                    focusLiveDate.value = BaseResponse.success(response.data, passiveUserId)
                }, {
                    focusLiveDate.value = BaseResponse.error(response.data, response.message)
                })
            }, error = {
                focusLiveDate.value = BaseResponse.error(null, it.message)
            })
    }

    /**
     * 收藏，成功时以 position 作为消息回传
     *
     */
    fun addCollect(id: String, userId: String?, type: String? = null, position: Int? = null) {
        launch(
            block = {
                collectLiveDate.value = BaseResponse.loading()
                val response = mApiManager.addCollect(type, id, userId)
                executeResponse(response, {
                    // As in the positional praise call, a null position becomes the text "null".
                    collectLiveDate.value =
                        BaseResponse.success(response.data, position.toString())
                }, {
                    collectLiveDate.value = BaseResponse.error(response.data, response.message)
                })
            }, error = {
                collectLiveDate.value = BaseResponse.error(null, it.message)
                LogUtils.e(it)
            })
    }


    /**
     *  收藏
     *
     */
    fun addCollect(id: String, userId: String?, type: String? = null) {
        // A call giving only id and userId, or those plus type, resolves to this overload rather
        // than the positional one, because Kotlin prefers the candidate that leaves fewer defaults
        // unfilled.
        launch(
            block = {
                collectLiveDate.value = BaseResponse.loading()
                val response = mApiManager.addCollect(type, id, userId)
                executeResponse(response, {
                    collectLiveDate.value =
                        BaseResponse.success(response.data, response.message)
                }, {
                    collectLiveDate.value = BaseResponse.error(response.data, response.message)
                })
            }, error = {
                collectLiveDate.value = BaseResponse.error(null, it.message)
                LogUtils.e(it)
            })
    }

    /**
     * 投票
     *
     * @param item       投票
     * @param voteItemId 选中的投票项id
     */
    fun addVote(
        item: PostsItem?,
        userId: String?,
        diaryId: Int?,
        voteItemId: String?,
    ) {
        launch(
            block = {
                voteLiveData.value = BaseResponse.loading()
                val response = mApiManager.addVote(userId, diaryId, voteItemId).run {
                    this as BaseResp<Any>
                }
                executeResponse(response, {
                    // The item is updated before the success value is posted, so observers reading
                    // it already see the chosen option; when item is null, only the LiveData
                    // changes.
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
