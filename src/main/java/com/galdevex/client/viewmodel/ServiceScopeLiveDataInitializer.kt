/*
 * Callable object that returns a new, empty MutableLiveData holding a scope-list response on every
 * invocation.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.ScopeBean

private object ServiceScopeLiveDataInitializer : () -> MutableLiveData<BaseResponse<List<ScopeBean>>> {
    override fun invoke(): MutableLiveData<BaseResponse<List<ScopeBean>>> = MutableLiveData()
}
