/*
 * Loads a paged list of collected explanation items and sends a collect request, publishing
 * loading, success and error states to LiveData for observers. Both requests run inside launch,
 * whose second lambda turns a thrown error's message into an error state.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.CollectExplainInfo

class CollectExplainViewModel : SearchTabViewModel<CollectExplainInfo>() {

    val delCollectLiveDate: MutableLiveData<BaseResponse<Int>> by lazy { MutableLiveData<BaseResponse<Int>>() }

    override fun queryData(hashMap: HashMap<String, Any?>?) {
        // A missing map or key falls back to page 1 and pageSize 20; present values must be Int or
        // the cast throws.
        val page = (hashMap?.get("page") ?: 1) as Int
        val pageSize = (hashMap?.get("pageSize") ?: 20) as Int
        // Absent filters stay null and are passed to the API as null.
        val typeId = if (hashMap?.get("typeId") == null) null else hashMap["typeId"] as Int
        val keywords = if (hashMap?.get("keywords") == null) null else hashMap["keywords"] as String
        val userId = if (hashMap?.get("userId") == null) null else hashMap["userId"] as String
        launch({
            // Loading is posted before the request so observers see it first.
            listLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getCollectExplainList(typeId, keywords, userId, page, pageSize)
            executeResponse(resp, {
                // Page and pageSize travel with the data so observers know which page arrived.
                listLiveData.value = BasePageResponse.success(resp.data, resp.message, page, pageSize)
            }, {
                listLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            listLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

    /**
     * 删除或添加收藏信息
     */
    fun delCollect(id: String, userId: String?, type: String? = null) {
        launch({
            delCollectLiveDate.value = BaseResponse.loading()
            // The request goes through addCollect, with type null unless given.
            val resp = mApiManager.addCollect(type, id, userId)
            executeResponse(resp, {
                delCollectLiveDate.value = BaseResponse.success(resp.data, resp.message)
            }, {
                delCollectLiveDate.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            delCollectLiveDate.value = BaseResponse.error(null, it.message)
        })
    }
}
