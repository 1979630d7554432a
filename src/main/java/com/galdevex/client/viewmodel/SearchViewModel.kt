/*
 * Runs a paged hospital search and publishes its progress through one LiveData. It posts a loading
 * state first, then either a success that carries the page and page size or an error that carries
 * the message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.HospitalInfo

class SearchViewModel : ApiViewModel() {
    val searchResultLiveData by lazy { MutableLiveData<BasePageResponse<HospitalInfo>>() }

    fun getSearchResult(type: Int?, page: Int, keyWord: String?) {
        launch({
            searchResultLiveData.value = BasePageResponse.loading()
            // The page size is fixed at 20 and used both for the request and for the success
            // response built from its result.
            val pageSize = 20
            mApiManager.searchResult(type, page, pageSize, keyWord).run {
                executeResponse(this, {
                    searchResultLiveData.value = BasePageResponse.success(data, message, page, pageSize)
                }, {
                    searchResultLiveData.value = BasePageResponse.error(data, message)
                })
            }
        }, {
            // This handler passed to launch has no response to read, so the error state gets null
            // data and the thrown exception's message.
            searchResultLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
