/*
 * Loads a paged list of KePuBean items through mApiManager.getCollectKePuList and sends a removal
 * request, publishing each outcome through LiveData. Each call first posts a loading state, then
 * posts success or error from executeResponse, or an error carrying the exception message if the
 * request block fails.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.KePuBean

class CollectKePuViewModel : SearchTabViewModel<KePuBean>() {
    val delCollectLiveDate by lazy { MutableLiveData<BaseResponse<Int>>() }

    override fun queryData(hashMap: java.util.HashMap<String, Any?>?) {
        // Missing keys fall back to page 1 and page size 20, and the same values are echoed in the
        // success response; for example, {"keywords": "x"} queries page 1 of 20.
        val pageIndex = (hashMap?.get("page") ?: 1) as Int
        val pageSize = (hashMap?.get("pageSize") ?: 20) as Int
        // Missing filters stay null and are passed to the request as null.
        val typeId = hashMap?.get("typeId") as Int?
        val name = hashMap?.get("keywords") as String?
        val userId = hashMap?.get("userId") as String?
        launch({
            listLiveData.value = BasePageResponse.loading()
            mApiManager.getCollectKePuList(typeId, name, userId, pageIndex, pageSize).run {
                executeResponse(this, {
                    listLiveData.value = BasePageResponse.success(data, message, pageIndex, pageSize)
                }, {
                    listLiveData.value = BasePageResponse.error(data, message)
                })
            }
        }, {
            listLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

    fun delCollect(id: String, userId: String?, type:String? = null) {
        launch({
            delCollectLiveDate.value = BaseResponse.loading()
            // The removal goes through addCollect with the given type, which defaults to null.
            mApiManager.addCollect(type, id, userId).run {
                executeResponse(this, {
                    delCollectLiveDate.value = BaseResponse.success(data, message)
                }, {
                    delCollectLiveDate.value = BaseResponse.error(data, message)
                })
            }
        }, {
            delCollectLiveDate.value = BaseResponse.error(null, it.message)
            // Only the removal path also logs the failure.
            LogUtils.e(it)
        })
    }
}
