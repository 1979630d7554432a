/*
 * Each call of this lambda returns a new, empty MutableLiveData for BaseResponse-wrapped
 * CountAbleData of HospitalInfo.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.HospitalInfo

internal val NearHospitalLiveDataFactory = {
    MutableLiveData<BaseResponse<CountAbleData<HospitalInfo>>>()
}
