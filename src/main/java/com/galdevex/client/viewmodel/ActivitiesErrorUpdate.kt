/*
 * Publishes a failed activities page to HomeViewModel: update() takes the page's records, or null
 * when data is null, and pairs them with the server message.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ActivityInfo

internal class ActivitiesErrorUpdate constructor(val model: HomeViewModel, val response: BaseResp<Page<ActivityInfo>>) {

    fun update() {
        model.activitiesLiveData.value = BaseResponse.error(
            response.data?.records,
            response.message
        )
    }
}
