/*
 * Returns a new, empty MutableLiveData of string responses each time it is invoked.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse

internal object BiddingOnOrOfflineLiveDataFactory : () -> MutableLiveData<BaseResponse<String>> {
    override fun invoke() = MutableLiveData<BaseResponse<String>>()
}
