/*
 * A function object that returns a new MutableLiveData, with no value set, for nullable-string
 * responses on each call.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse

internal object FreeConsultLiveDataFactory : () -> MutableLiveData<BaseResponse<String?>> {
    override fun invoke(): MutableLiveData<BaseResponse<String?>> = MutableLiveData()
}
