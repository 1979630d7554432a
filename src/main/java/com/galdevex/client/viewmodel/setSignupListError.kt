/*
 * Publishes a failed sign-up list page of ClueBean items on signupLiveData with its message.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ClueBean

fun BiddingViewModel.setSignupListError(response: BaseResp<Page<ClueBean>>) {
    signupLiveData.value = BasePageResponse.error(response.data, response.message)
}
