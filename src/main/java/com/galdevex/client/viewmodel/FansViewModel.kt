/*
 * Loads one page of a user's fans and publishes a loading state, then a paged success or error,
 * through the list LiveData inherited from FocusViewModel.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.FocusInfo

/**
 * 粉丝
 */
class FansViewModel : FocusViewModel<FocusInfo>() {
    override fun getData(userId: String?, page: Int, pageSize: Int) {
        launch({
            focusListLiveData.value = BasePageResponse.loading()
            // The literal 1 is passed as findListCare's second argument, while page and pageSize
            // pass through unchanged.
            val response = mApiManager.findListCare(userId, 1, page, pageSize)
            executeResponse(response, {
                    // Success keeps page and pageSize alongside the data, but the error results
                    // carry neither.
                    focusListLiveData.value = BasePageResponse.success(response.data, response.message, page, pageSize)
                }, {
                    focusListLiveData.value = BasePageResponse.error(response.data, response.message)
                })
        }, {
            focusListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
