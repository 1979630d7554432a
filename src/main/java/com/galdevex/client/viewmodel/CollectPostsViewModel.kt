/*
 * Loads a user's collected posts page by page, and handles removing a collected post and casting a
 * vote; each result goes to its own LiveData. All three requests first post a loading state, then
 * post success or error through executeResponse. The second block passed to launch turns a thrown
 * exception into an error with a null payload. queryData writes to the inherited listLiveData,
 * while delCollectLiveDate and voteLiveData belong to this class.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.PostsItem

class CollectPostsViewModel : SearchTabViewModel<PostsItem>() {
    val delCollectLiveDate by lazy { MutableLiveData<BaseResponse<Int>>() }

    val voteLiveData by lazy { MutableLiveData<BaseResponse<Any>>() }


    override fun queryData(hashMap: HashMap<String, Any?>?) {
        // A missing page or pageSize defaults to 1 and 20, so a null map requests the first 20
        // items.
        val page = (hashMap?.get("page") ?: 1) as Int
        val pageSize = (hashMap?.get("pageSize") ?: 20) as Int
        val typeId = hashMap?.get("typeId") as Int?
        val keywords = hashMap?.get("keywords") as String?
        val userId = hashMap?.get("userId") as String?

        launch({
            listLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getCollectPostsList(typeId,keywords, userId, page, pageSize)
            executeResponse(resp, {
                // The requested page and pageSize travel with the data so observers know which
                // page arrived.
                listLiveData.value = BasePageResponse.success(resp.data, resp.message, page, pageSize)
            }, {
                listLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            listLiveData.value = BasePageResponse.error(null, it.message)

        })
    }

    fun delCollect(id: String, userId: String?, type: String? = null) {
        launch({
            delCollectLiveDate.value = BaseResponse.loading()

            // Removal goes through mApiManager.addCollect with the same type, id and userId; type
            // stays null when callers omit it.
            val resp = mApiManager.addCollect(type, id, userId)
            executeResponse(resp, {
                delCollectLiveDate.value = BaseResponse.success(resp.data, resp.message)
            }, {
                delCollectLiveDate.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            delCollectLiveDate.value = BaseResponse.error(null, it.message)
            // Only this failure path also logs the exception.
            LogUtils.e(it)
        })
    }

    fun addVote(
        item: PostsItem?,
        userId: String?,
        diaryId: Int?,
        voteItemId: String?
    ) {
        launch({
            voteLiveData.value = BaseResponse.loading()

            val resp = mApiManager.addVote(userId, diaryId, voteItemId)
            executeResponse(resp, {
                // The post's voteItemId changes only on success, so a failed vote leaves the local
                // item as it was; a null item skips this step.
                item?.voteItemId = voteItemId
                voteLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                voteLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            voteLiveData.value = BaseResponse.error(null, it.message)
        })
    }


}
