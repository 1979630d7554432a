/*
 * Fetches one page of diary posts through the loadData override and posts loading, success or
 * error states to the inherited postListLiveData.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.PostsItem

class DiaryViewModel: HomePageViewModel<PostsItem>() {

    override fun loadData(userId: String?, seeUserId: String?, model: Int?, currentPage: Int, keyword: String?) {
        launch(block = {
            postListLiveData.value = BasePageResponse.loading()
            val diaryPostResponse = mApiManager.findHomePage(userId,seeUserId, model, currentPage, 20, keyword,intArrayOf(0))
            executeResponse(diaryPostResponse, {
                postListLiveData.value = BasePageResponse.success(
                    diaryPostResponse.data,
                    "全部日记(${diaryPostResponse.data?.total})",
                    currentPage,
                    20
                )
            }, {
                postListLiveData.value = BasePageResponse.error(diaryPostResponse.data, diaryPostResponse.message)
            })
        }, error = {
            postListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
