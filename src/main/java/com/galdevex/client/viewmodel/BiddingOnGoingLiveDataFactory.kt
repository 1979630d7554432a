/*
 * Returns a new, empty MutableLiveData for activity-list responses on every invocation; instances
 * are never reused between calls.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.ActivityInfo

internal object BiddingOnGoingLiveDataFactory : () -> MutableLiveData<BaseResponse<List<ActivityInfo>>> {
    override fun invoke() = MutableLiveData<BaseResponse<List<ActivityInfo>>>()
}
