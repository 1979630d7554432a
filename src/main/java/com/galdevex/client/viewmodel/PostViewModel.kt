/*
 * Loads one page of home-page posts and publishes loading, success or error states through
 * postListLiveData, which HomePageViewModel declares.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.PostsItem

class PostViewModel : HomePageViewModel<PostsItem>() {

    override fun loadData(
        userId: String?,
        seeUserId: String?,
        model: Int?,
        currentPage: Int,
        keyword: String?
    ) {
        launch({
            postListLiveData.value = BasePageResponse.loading()
            // Always requests 20 items per page with a fixed type array, so the 20 passed to
            // success below must stay in step with it.
            val resp = mApiManager.findHomePage(
                userId, seeUserId, model, currentPage, 20, keyword,
                intArrayOf(1, 2)
            )
            executeResponse(resp, {
                // The title embeds the total: a total of 57 gives 全部帖子(57), and null data shows
                // the text null.
                postListLiveData.value =
                    BasePageResponse.success(
                        resp.data,
                        "全部帖子(${resp.data?.total})",
                        currentPage,
                        20
                    )
            }, {
                postListLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            postListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
