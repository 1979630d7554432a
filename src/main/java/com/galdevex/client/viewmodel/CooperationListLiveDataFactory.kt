/*
 * Each call of this lambda creates a new, empty MutableLiveData that holds paged responses of
 * HospitalInfo items.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.HospitalInfo

val CooperationListLiveDataFactory =
    { MutableLiveData<BasePageResponse<HospitalInfo>>() }
