/*
 * Sends add-diary and update-diary requests, each reporting through its own LiveData. Observers
 * first see loading, then success or error depending on executeResponse's verdict, or an error
 * with null data if launch's failure block runs.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.PostsItem

class PublishDiaryViewModel : ApiViewModel() {

    /**
     * Lazy, so observers and addDiary share one instance. On success it carries the returned
     * PostsItem.
     */
    val publishDiaryLiveData by lazy { MutableLiveData<BaseResponse<PostsItem?>>() }

    fun addDiary(map: HashMap<String, @JvmSuppressWildcards Any?>) {
        launch({
            publishDiaryLiveData.value = BaseResponse.loading()
            val res = mApiManager.addDiary(map)
            executeResponse(res, {
                publishDiaryLiveData.value = BaseResponse.success(res.data, res.message)
            }, {
                publishDiaryLiveData.value = BaseResponse.error(res.data, res.message)
            })
        }, {
            // No response exists here, so only the failure's message reaches observers.
            publishDiaryLiveData.value = BaseResponse.error(null, it.message)
        })
    }


    /**
     * Typed Any? because the update result's data is forwarded unchanged.
     */
    val updateDiaryLiveData by lazy { MutableLiveData<BaseResponse<Any?>>() }

    fun updateDiary(map: HashMap<String, @JvmSuppressWildcards Any?>) {
        launch({
            updateDiaryLiveData.value = BaseResponse.loading()
            val res = mApiManager.updateDiary(map)
            executeResponse(res, {
                updateDiaryLiveData.value = BaseResponse.success(res.data, res.message)
            }, {
                updateDiaryLiveData.value = BaseResponse.error(res.data, res.message)
            })
        }, {
            updateDiaryLiveData.value = BaseResponse.error(null, it.message)
        })
    }
}
