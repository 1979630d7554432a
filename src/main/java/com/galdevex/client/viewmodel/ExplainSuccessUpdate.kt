/*
 * Publishes a successful report-explain page: update() passes the page's records, or null when
 * data is null, plus the message; setting value directly requires the main thread.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ReportExplainBean

internal class ExplainSuccessUpdate constructor(val model: HomeViewModel, val response: BaseResp<Page<ReportExplainBean>>) {

    fun update() {
        model.explainLiveData.value = BaseResponse.success(
            response.data?.records,
            response.message
        )
    }
}
