/*
 * Loads a paged list of collected topics and removes a collection, each by running an API call
 * inside launch and publishing loading, success or error states to LiveData. queryData fills the
 * inherited listLiveData, and delCollect fills delCollectLiveDate. An unsuccessful response goes
 * through executeResponse's errorBlock with the response's data and message. A thrown exception
 * goes to launch's error lambda with null data.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.CollectTopicBean

class CollectTopicViewModel : SearchTabViewModel<CollectTopicBean>() {
    /**
     * Created on first access, so observers and delCollect share one instance.
     */
    val delCollectLiveDate by lazy { MutableLiveData<BaseResponse<Int>>() }

    override fun queryData(hashMap: HashMap<String, Any?>?) {
        // 默认获取第几页
        val page: Int = (hashMap?.get("page") ?: 1) as Int

        // 默认每页多少条
        val pageSize: Int = (hashMap?.get("pageSize") ?: 20) as Int

        // Absent filters stay null and are passed to the API unchanged.
        val typeId = hashMap?.get("typeId") as Int?
        val keywords = hashMap?.get("keywords") as String?
        val userId = hashMap?.get("userId") as String?

        launch(block = {
            listLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getCollectTopicList(
                typeId,
                keywords,
                userId,
                page,
                pageSize
            )

            executeResponse(resp, successBlock = {
                listLiveData.value = BasePageResponse.success(resp.data, resp.message, page, pageSize)
            }, errorBlock = {
                listLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, error = {
            listLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

    /**
     * Sends type, id and userId through addCollect; type defaults to null, and thrown exceptions
     * are also logged.
     */
    fun delCollect(id: String, userId: String?, type: String? = null) {
        launch(block = {
            delCollectLiveDate.value = BaseResponse.loading()
            val resp = mApiManager.addCollect(type, id, userId)
            executeResponse(resp, successBlock = {
                delCollectLiveDate.value = BaseResponse.success(resp.data, resp.message)
            }, errorBlock = {
                delCollectLiveDate.value = BaseResponse.error(resp.data, resp.message)
            })
        }, error = {
            delCollectLiveDate.value = BaseResponse.error(null, it.message)
            LogUtils.e(it)
        })
    }
}
