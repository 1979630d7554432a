/*
 * Returns a new, empty MutableLiveData of string responses on each invocation.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse

internal object BiddingRemarkLiveDataFactory : () -> MutableLiveData<BaseResponse<String>> {
    override fun invoke() = MutableLiveData<BaseResponse<String>>()
}
