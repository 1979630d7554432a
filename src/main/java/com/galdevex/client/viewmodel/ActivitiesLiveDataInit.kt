/*
 * Supplies a new, empty MutableLiveData for activity lists on each invoke; observers see nothing
 * until a value is set.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.ActivityInfo

internal object ActivitiesLiveDataInit : Function0<MutableLiveData<BaseResponse<List<ActivityInfo>>>> {
    override fun invoke(): MutableLiveData<BaseResponse<List<ActivityInfo>>> {
        return MutableLiveData()
    }
}
