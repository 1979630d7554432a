/*
 * Returns a new, empty MutableLiveData holding paged ClueBean responses, created fresh on every
 * call.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ClueBean

internal object BiddingSignupLiveDataFactory : () -> MutableLiveData<BasePageResponse<ClueBean>> {
    override fun invoke() = MutableLiveData<BasePageResponse<ClueBean>>()
}
