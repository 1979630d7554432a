/*
 * Fetches a chapter tree for a stage and a labelled, paged list of KePuBean items through
 * mApiManager, publishing each result into one of two LiveData fields. Each request posts a
 * loading state first, then executeResponse routes the response to a success or an error state,
 * and the second lambda given to launch turns a thrown error into an error state too.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuChapterBean

class KePuAllViewModel : ApiViewModel() {

    private val appViewModel by lazy { ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java) }

    /**
     * Holds only the latest page, so each request replaces the previous value and observers must
     * merge pages themselves.
     */
    val kePuListLiveData by lazy { MutableLiveData<BasePageResponse<KePuBean>>() }

    val chapterListLiveData by lazy { MutableLiveData<BaseResponse<List<KePuChapterBean>>>() }

    fun getTree(stage: Int) {
        launch({
            // Loading is set on the main LiveData before the request so observers can show
            // progress while it runs.
            chapterListLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getTree(stage)
            executeResponse(resp, {
                chapterListLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                chapterListLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            chapterListLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun getKePuListByLabel(labelId: Int, page: Int, size: Int) {
        launch({
            kePuListLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getKePuListByLabel(labelId, page, size)
            executeResponse(resp, {
                // Page and size are echoed back, so a request for page 2 with size 20 arrives
                // tagged with those numbers.
                kePuListLiveData.value = BasePageResponse.success(resp.data, resp.message, page, size)
            }, {
                kePuListLiveData.value = BasePageResponse.error(null, resp.message)
            })
        }, {
            kePuListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
