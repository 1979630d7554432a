/*
 * Runs a paged hospital search and publishes its loading, success or error state through one
 * LiveData, with the page size fixed at 20.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.HospitalInfo

class SearchHospitalViewModel : ApiViewModel() {


    val searchResultLiveData by lazy {
        MutableLiveData<BasePageResponse<HospitalInfo>>()
    }

    fun getSearchResult(type: Int?, page: Int, keyWord: String?) {
        launch({
            searchResultLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.searchResult(type, page, 20, keyWord)

            executeResponse(resp, {
                // The success state carries the requested page and size 20, so page 2 gives a
                // response tagged page 2, size 20.
                searchResultLiveData.value =
                    BasePageResponse.success(resp.data, resp.message, page, 20)
            }, {
                searchResultLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            searchResultLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
