/*
 * Loads paged post lists, topic lists, hot topics and a user record through mApiManager, and
 * publishes each request's progress into its own lazily created MutableLiveData. Every request
 * follows the same order: it posts a loading value, calls the API, then lets executeResponse run
 * either a success block or an error block. Success values carry the page number and page size so
 * observers can page. If the launched block itself fails, the second lambda posts an error with
 * null data and the failure's message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ConsumerInfo
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.TopicInfo
import com.galdevex.client.bean.TopicItem

class MainPostsViewModel : StateViewModel() {
    /**
     * Created on first access; only getDiaryList writes to it, so observers should subscribe
     * before calling that method.
     */
    val diaryListLiveDate by lazy {
        MutableLiveData<BasePageResponse<PostsItem>>()
    }
    /**
     * Filled from the same findListDiary endpoint as the diary list, but kept as a separate
     * LiveData so two screens can observe their results independently.
     */
    val focusListLiveData by lazy {
        MutableLiveData<BasePageResponse<PostsItem>>()
    }
    val topicListLiveDate by lazy {
        MutableLiveData<BasePageResponse<TopicInfo>>()
    }
    val hotTopicListLiveData by lazy {
        MutableLiveData<BasePageResponse<TopicItem>>()
    }
    val keywordLiveData by lazy {
        MutableLiveData<String>()
    }
    val userLiveData by lazy { MutableLiveData<BaseResponse<ConsumerInfo>>() }

    /**
     * 查询日记列表
     */
    fun getDiaryList(
        userId: String?,
        type: Int,
        page: Int,
        keyword: String?,
        topicId: Int? = null,
        sortStr: String?
    ) {
        // Loading is posted before the request, so observers always see it ahead of the result.
        // The second lambda receives the failure, and its message is posted with null data.
        launch({
            diaryListLiveDate.value = BasePageResponse.loading()
            val diaryList =
                mApiManager.findListDiary(userId, type, page, 20, keyword, topicId, sortStr)
            executeResponse(diaryList, {
                diaryListLiveDate.value = BasePageResponse.success(
                    diaryList.data,
                    diaryList.message,
                    page = page, pageSize = 20
                )
            }, {
                // On the error branch, the response's own data and message are kept rather than
                // dropped.
                diaryListLiveDate.value =
                    BasePageResponse.error(diaryList.data, diaryList.message)
            })
        }, {
            diaryListLiveDate.value =
                BasePageResponse.error(null, it.message)
        })
    }

    /**
     * 查询关注列表
     */
    fun getFocusList(
        userId: String?,
        type: Int,
        page: Int,
        keyword: String?,
        topicId: Int? = null
    ) {
        launch({
            focusListLiveData.value = BasePageResponse.loading()
            // Same call as getDiaryList, except that the sort string is always null.
            val FocusList = mApiManager.findListDiary(userId, type, page, 20, keyword, topicId, null)
            executeResponse(FocusList, {
                focusListLiveData.value = BasePageResponse.success(
                    FocusList.data,
                    FocusList.message,
                    page = page, pageSize = 20
                )
            }, {
                focusListLiveData.value =
                    BasePageResponse.error(FocusList.data, FocusList.message)
            })
        }, {
            focusListLiveData.value =
                BasePageResponse.error(null, it.message)
        })
    }

    /**
     * 查询话题列表
     */
    fun getTopicList(userId: String?, currentPage: Int, keyword: String?) {
        launch({
            topicListLiveDate.value = BasePageResponse.loading()
            val topicList =
                mApiManager.findListTopic(userId, currentPage, 30, keyword, 0)
            executeResponse(topicList, {
                topicListLiveDate.value = BasePageResponse.success(
                    topicList.data,
                    topicList.message,
                    page = currentPage,
                    pageSize = 30
                )
            }, {
                topicListLiveDate.value =
                    BasePageResponse.error(topicList.data, topicList.message)
            })
        }, {
            topicListLiveDate.value =
                BasePageResponse.error(null, it.message)
        })
    }

    /**
     * 查询热门话题列表
     */
    fun hotTopicList(userId: String?, keyword: String?) {
        launch({
            hotTopicListLiveData.value = BasePageResponse.loading()
            val hotTopicList =
                mApiManager.findHotListTopic(userId, 1, 3, keyword, 0)
            executeResponse(hotTopicList, {
                hotTopicListLiveData.value = BasePageResponse.success(
                    hotTopicList.data,
                    hotTopicList.message,
                    page = 1, pageSize = 3
                )
            }, {
                hotTopicListLiveData.value =
                    BasePageResponse.error(hotTopicList.data, hotTopicList.message)
            })
        }, {
            hotTopicListLiveData.value =
                BasePageResponse.error(null, it.message)
        })
    }
    /**
     * 查询用户信息
     */
    fun findTopicId(userId: String?) {
        // Despite its name, this loads consumer info for userId. It uses the unpaged BaseResponse,
        // so no page data is attached.
        launch({
            userLiveData.value = BaseResponse.loading()
            val idDiary =
                mApiManager.findByUserId(userId, null)
            executeResponse(idDiary, {
                userLiveData.value =
                    BaseResponse.success(idDiary.data, idDiary.message)
            }, {
                userLiveData.value = BaseResponse.error(idDiary.data, idDiary.message)
            })
        }, {
            userLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
