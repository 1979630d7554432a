/*
 * Publishes a successful sign-up list page of ClueBean items on signupLiveData.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ClueBean

fun BiddingViewModel.setSignupListSuccess(
    response: BaseResp<Page<ClueBean>>,
    page: Int,
    pageSize: Int
) {
    // page and pageSize are passed through from the caller, and setting value must happen on the
    // main thread.
    signupLiveData.value = BasePageResponse.success(response.data, response.message, page, pageSize)
}
