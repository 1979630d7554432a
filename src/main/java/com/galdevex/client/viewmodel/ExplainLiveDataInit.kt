/*
 * Creates a fresh, empty MutableLiveData for report-explain lists on each invoke; observers see no
 * value until one is set.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.ReportExplainBean

internal object ExplainLiveDataInit : Function0<MutableLiveData<BaseResponse<List<ReportExplainBean>>>> {
    override fun invoke(): MutableLiveData<BaseResponse<List<ReportExplainBean>>> {
        return MutableLiveData()
    }
}
