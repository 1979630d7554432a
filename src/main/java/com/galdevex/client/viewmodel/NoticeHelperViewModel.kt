/*
 * Loads one page of notice-helper items for a user and type, posting loading, then success or
 * error, to one LiveData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.NoticeHelperBean

class NoticeHelperViewModel : ApiViewModel() {
    val noticeListLiveData by lazy { MutableLiveData<BasePageResponse<NoticeHelperBean>>() }

    fun getNoticeLikesList(userId: String?, type: Int, page: Int, pageSize: Int) {
        launch({
            // Set before the request so observers see loading ahead of any result.
            noticeListLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getNoticeHelperList(userId, type, page, pageSize)
            executeResponse(resp, {
                noticeListLiveData.value =
                    BasePageResponse.success(resp.data, resp.message, page, pageSize)
            }, {
                noticeListLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // No response exists on this path, so data is null and only the message is kept.
            noticeListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
