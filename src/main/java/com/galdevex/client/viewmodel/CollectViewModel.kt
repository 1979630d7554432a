/*
 * Loads a paged collection list and removes collection entries through mApiManager, publishing
 * each request's loading, success and error states to LiveData. queryData reads paging and filter
 * values from a map and writes to the inherited listLiveData, while delCollect writes to
 * delCollectLiveDate. Both run inside launch, whose second lambda handles exceptions thrown while
 * requesting or parsing.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.CollectInfo

/**
 *收藏VM
 */
class CollectViewModel: SearchTabViewModel<CollectInfo>(){

    /** 删除收藏结果回调 **/
    val delCollectLiveDate by lazy {
        MutableLiveData<BaseResponse<Int>>()
    }

    /**
     * 查询数据
     */
    override fun queryData(map: HashMap<String, Any?>?){
        // A null map or a missing key falls back to page 1 and pageSize 20. A present value that
        // is not an Int throws ClassCastException.
        val page = (map?.get("page") ?: 1) as Int
        val pageSize = (map?.get("pageSize") ?: 20) as Int
        val typeId = map?.get("typeId") as Int?
        val keywords = map?.get("keywords") as String?
        val userId = map?.get("userId") as String?

        launch({
            // Loading is posted before the request so observers can show progress. The later
            // success or error value replaces it.
            listLiveData.value = BasePageResponse.loading()
            val response = mApiManager.getCollectList(typeId, keywords, userId,page,pageSize)
            executeResponse(response, {
                listLiveData.value = BasePageResponse.success(response.data, response.message, page, pageSize)
            }, {
                listLiveData.value = BasePageResponse.error(response.data, response.message)
            })
        }, {
            //低端方式网络请求、数据解析异常
            listLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

    /**
     * 删除收藏
     * @param id 查询的id
     * @param type 收藏类型
     */
    fun delCollect(
        id:String?, userId: String?, type:String?=null
    ) {
        launch({
            delCollectLiveDate.value = BaseResponse.loading()
            val response = mApiManager.addCollect(type, id, userId)
            executeResponse(response, {
                delCollectLiveDate.value = BaseResponse.success(response.data, response.message)
            }, {
                delCollectLiveDate.value =  BaseResponse.error(response.data, response.message)
            })
        }, {
            //低端方式网络请求、数据解析异常
            delCollectLiveDate.value =   BaseResponse.error(null, it.message)
            LogUtils.e(it)

        })
    }

}
