/*
 * Callable object that creates a new, empty MutableLiveData for a detail-info response each time
 * it is invoked.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.DetailInfo

private object HospitalDetailLiveDataInitializer : () -> MutableLiveData<BaseResponse<DetailInfo>> {
    override fun invoke(): MutableLiveData<BaseResponse<DetailInfo>> = MutableLiveData()

}
