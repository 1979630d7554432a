/*
 * Each call of this lambda returns a new, empty MutableLiveData for BaseResponse-wrapped
 * HospitalInfo lists.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.HospitalInfo

internal val HotInstitutionsLiveDataFactory = {
    MutableLiveData<BaseResponse<List<HospitalInfo>>>()
}
