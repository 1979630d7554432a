/*
 * Fetches one page of new-follower notices for a user, then posts loading and afterwards success
 * or error to the inherited focusListLiveData.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.NoticeNewFansBean

class NoticeNewFansViewModel : FocusViewModel<NoticeNewFansBean>() {
    override fun getData(userId:String?, page:Int, pageSize:Int) {
        launch({
            focusListLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getNoticeNewFansList(userId, page, pageSize)
            executeResponse(resp, {
                // Only this state also carries page and pageSize alongside the response data.
                focusListLiveData.value = BasePageResponse.success(resp.data, resp.message, page, pageSize)
            }, {
                focusListLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // This handler has no response, so it posts null data and only the message of the
            // value it receives.
            focusListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
