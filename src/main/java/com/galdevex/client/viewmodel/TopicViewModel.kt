/*
 * Loads pages of topics and creates topics through mApiManager, and publishes each request's state
 * to its own LiveData. Every method runs its work inside launch. It posts loading first, then
 * calls the API, and lets executeResponse choose the success or error branch. Failures caught by
 * launch's second block post an error with null data and the failure's message. Both list queries
 * call findHotListTopic but write to separate LiveData, so their observers never receive each
 * other's pages.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.TopicItem

/**
 * 话题相关viewmodel
 */
open class TopicViewModel : ApiViewModel() {
    /**
     * Created on first access and written only by findListTopic.
     */
    val topicListLiveData: MutableLiveData<BasePageResponse<TopicItem>> by lazy {
        MutableLiveData<BasePageResponse<TopicItem>>()
    }
    val otherTopicListLiveData: MutableLiveData<BasePageResponse<TopicItem>> by lazy {
        MutableLiveData<BasePageResponse<TopicItem>>()
    }
    val addTopicLiveData: MutableLiveData<BaseResponse<TopicItem>> by lazy {
        MutableLiveData<BaseResponse<TopicItem>>()
    }

    /**
     * 查询热门话题
     */
    fun findListTopic(
        userId: String?,
        currentPage: Int,
        pageSize: Int = 10,
        keyword: String? = null
    ) {
        launch({
            topicListLiveData.setValue(BasePageResponse.loading())
            // The last argument is 0 here and 10 in findOtherTopic; that is the only difference
            // besides page size and target.
            val response = mApiManager.findHotListTopic(userId, currentPage, pageSize, keyword, 0)
            executeResponse(response, {
                // The requested page and size travel with the data so observers can tell which
                // page arrived.
                topicListLiveData.setValue(
                    BasePageResponse.success(
                        response.data, response.message, currentPage, pageSize
                    )
                )
            }, {
                // On failure the response data is still passed along, and it may not be null.
                topicListLiveData.setValue(BasePageResponse.error(response.data, response.message))
            })
        }, {
            topicListLiveData.setValue(BasePageResponse.error(null, it.message))
        })
    }

    /**
     * 查询其他话题
     */
    fun findOtherTopic(userId: String?, currentPage: Int) {
        launch({
            otherTopicListLiveData.setValue(BasePageResponse.loading())
            // The page size of 30 is repeated in the success result below, so change both
            // together.
            val response =
                mApiManager.findHotListTopic(userId, currentPage, 30, null, 10)
            executeResponse(response, {
                otherTopicListLiveData.setValue(
                    BasePageResponse.success(
                        response.data, response.message, currentPage, 30
                    )
                )
            }, {
                otherTopicListLiveData.setValue(
                    BasePageResponse.error(
                        response.data, response.message
                    )
                )
            })
        }, {
            otherTopicListLiveData.setValue(BasePageResponse.error(null, it.message))
        })
    }


    /**
     * 添加话题
     */
    fun addTopic(userId: String?, name: String?) {
        launch({
            // Posted before the request, so observers see loading even if the call then fails.
            addTopicLiveData.setValue(BaseResponse.loading())
            val response = mApiManager.addTopic(userId, name)
            executeResponse(response, {
                addTopicLiveData.setValue(BaseResponse.success(response.data, response.message))
            }, {
                addTopicLiveData.setValue(BaseResponse.error(response.data, response.message))
            })
        }, {
            addTopicLiveData.setValue(BaseResponse.error(null, it.message))
        })
    }
}
