/*
 * Loads one page of home posts for the cached stage and the current user, and publishes loading,
 * success or error states through one LiveData for observers.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.solvinia.api.BasePageResponse
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostsItem

class HomePostsViewModel : StateViewModel() {

    /**
     * Taken from a ViewModelProvider scoped to the application instance, so it is shared across
     * screens rather than owned by this view model.
     */
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    val diaryListLiveDate by lazy {
        MutableLiveData<BasePageResponse<PostsItem>>()
    }

    fun getHomePosts(page: Int, pageSize: Int) {
        launch({
            diaryListLiveDate.value = BasePageResponse.loading()
            // a cached stage of -1 is sent as 0
            val stage = if (ClientApplication.instant.stageCache == -1) {
                0
            } else {
                ClientApplication.instant.stageCache
            }
            val resp = mApiManager.getHomePosts(stage, page, pageSize, appViewModel.getUserId())
            executeResponse(resp, {
                // Success keeps the requested page and pageSize with the data, so observers can
                // tell which page arrived, for example page 2 with pageSize 20.
                diaryListLiveDate.value = BasePageResponse.success(
                    resp.data,
                    resp.message,
                    page,
                    pageSize
                )
            }, {
                diaryListLiveDate.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // A thrown failure ends here with no data and only the exception message.
            diaryListLiveDate.value = BasePageResponse.error(null, it.message)
        })

    }


}
