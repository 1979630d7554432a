/*
 * Fetches one page of report explanations, optionally filtered by type and keywords, and publishes
 * loading, success or error states through the inherited listLiveData.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ReportExplainBean
import java.util.HashMap

class ExplainPageViewModel : SearchTabViewModel<ReportExplainBean>() {

    override fun queryData(hashMap: HashMap<String, Any?>?) {
        // Missing keys fall back to page 1 and pageSize 20, and a null map gives the same; a
        // present value of another type throws ClassCastException here, before launch runs.
        val page = (hashMap?.get("page") ?: 1) as Int
        val pageSize = (hashMap?.get("pageSize") ?: 20) as Int

        // An absent typeId or keywords stays null and is passed to the request unchanged.
        val typeId = hashMap?.get("typeId") as Int?
        val keywords = hashMap?.get("keywords") as String?

        launch(
            {
                listLiveData.setValue(BasePageResponse.loading())
                val resp = mApiManager.getExplainList(page, pageSize, typeId, keywords)
                executeResponse(resp, {
                    listLiveData.setValue(
                        BasePageResponse.success(
                            resp.data,
                            resp.message,
                            page,
                            pageSize
                        )
                    )
                }, {
                    listLiveData.setValue(BasePageResponse.error(resp.data, resp.message))
                })
            },
            {
                listLiveData.setValue(BasePageResponse.error(null, it.message))
            }
        )
    }
}
