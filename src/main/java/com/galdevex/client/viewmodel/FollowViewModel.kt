/*
 * Fills the inherited list LiveData with a page of FocusInfo from findListCare, posting loading
 * first, then success tagged with page and pageSize, or error.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.FocusInfo

/**
 * 本类 :
 * 关注 关注者 view model
 */
class FollowViewModel : FocusViewModel<FocusInfo>() {

    override fun getData(userId: String?, page: Int, pageSize: Int) {
        launch({
            focusListLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.findListCare(userId, 0, page, pageSize)
            executeResponse(resp, successBlock = {
                focusListLiveData.value = BasePageResponse.success(resp.data, resp.message, page, pageSize)
            }, errorBlock = {
                focusListLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // Anything thrown inside launch becomes an error with null data, the same way focus()
            // in the base class handles it.
            focusListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
