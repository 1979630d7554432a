/*
 * Routes the post-detail request callbacks to the activity: loading shows the loading indicator,
 * success hides it and passes the item to loadData, and error only hides it.
 */
package com.galdevex.client.ui.main.posts.post

import com.selvenor.api.BaseObserver
import com.galdevex.client.bean.PostsItem

class PostDetailObserver(private val activity: PostDetailActivity) : BaseObserver<PostsItem> {

    override fun onLoading() {
        activity.showLoading()
    }

    override fun onSuccess(t: PostsItem?, msg: String?) {
        activity.hideLoading()
        activity.loadData(t)
    }

    override fun onError(t: PostsItem?, msg: String?) {
        activity.hideLoading()
    }

}
