/*
 * Loads one topic and a page of its diary posts through mApiManager, and publishes loading,
 * success or error states to two LiveData fields. Each request posts loading first, then passes
 * the response to executeResponse with a success and an error callback. The second launch block
 * posts an error with null data and its argument's message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.TopicItem

class TopicDetailViewModel : StateViewModel() {
    val topicLiveData: MutableLiveData<BaseResponse<TopicItem>> by lazy {
        MutableLiveData<BaseResponse<TopicItem>>()
    }

    /**
     * Holds the latest page of posts for the topic; it is created on first access.
     */
    val diaryListLiveDate: MutableLiveData<BasePageResponse<PostsItem>> by lazy {
        MutableLiveData<BasePageResponse<PostsItem>>()
    }

    fun findTopicId(userId: String?, id: Int) {
        launch({
            topicLiveData.value = BaseResponse.loading()
            mApiManager.findTopicId(userId,id).also {
                executeResponse(it,{
                    topicLiveData.value = BaseResponse.success(it.data, it.message)
                },{
                    topicLiveData.value = BaseResponse.error(it.data, it.message)
                })
            }

        }, {
            topicLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun getDiaryList(userId: String?, type: Int, page: Int, keyword: String?, topicId: Int?) {
        launch({
            diaryListLiveDate.value = BasePageResponse.loading()
            // The page size is fixed at 20 here.
            mApiManager.findListDiary(userId, type, page, 20, keyword, topicId, null).also {
                executeResponse(it,{
                    // The requested page and this same size 20 go into the result, so both sizes
                    // must change together.
                    diaryListLiveDate.value = BasePageResponse.success(it.data, it.message, page,20)
                },{
                    diaryListLiveDate.value = BasePageResponse.error(it.data, it.message)
                })
            }
        }, {
            diaryListLiveDate.value = BasePageResponse.error(null,it.message)
        })
    }
}
