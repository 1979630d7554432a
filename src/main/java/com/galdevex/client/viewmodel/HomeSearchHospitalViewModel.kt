/*
 * Fetches one page of hospital search results and publishes loading, success or error states
 * through listLiveData. queryData reads paging, type and keyword values from the map and adds the
 * latitude and longitude held by AppViewModel. The response goes to executeResponse, whose two
 * lambdas set a success or error state, while a thrown failure reaches launch's second block.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.solvinia.api.BasePageResponse
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.HospitalInfo
import java.util.HashMap

class HomeSearchHospitalViewModel : SearchTabViewModel<HospitalInfo>() {
    /**
     * Obtained through a provider owned by the application, so it is the same instance wherever
     * that owner is used; lazy delays the lookup until the first query.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    override fun queryData(hashMap: HashMap<String, Any?>?) {
        // Missing keys or a null map give page 1 and 20 per page; a value of another type throws
        // ClassCastException here, before launch runs.
        val page = hashMap?.get("page") as Int? ?: 1
        val pageSize = hashMap?.get("pageSize") as Int? ?: 20
        val typeId = hashMap?.get("typeId") as Int?
        val keywords = hashMap?.get("keywords") as String?
        val userId = hashMap?.get("userId") as String?
        launch(
            {
                listLiveData.value = BasePageResponse.loading()
                val resp = mApiManager.homeSearchHospital(
                    typeId,
                    page,
                    pageSize,
                    appViewModel.getLat()?.toString(),
                    appViewModel.getLon()?.toString(),
                    keywords
                )
                executeResponse(resp, {
                    // Page and pageSize are echoed back so observers know which page this data is.
                    listLiveData.value = BasePageResponse.success(
                        resp.data,
                        resp.message,
                        page, pageSize
                    )
                }, {
                    listLiveData.value = BasePageResponse.error(resp.data, resp.message)
                })
            },
            {
                listLiveData.value = BasePageResponse.error(null, it.message)
            }
        )
    }
}
