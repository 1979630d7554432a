/*
 * Only informs the user: success shows a fixed toast, failure shows the returned message, and
 * loading does nothing.
 */
package com.galdevex.client.ui.main.posts.post

import com.selvenor.api.BaseObserver

class ReportObserver(private val postDetail: PostDetailActivity): BaseObserver<Any?> {
    override fun onLoading() {
    }

    override fun onSuccess(t: Any?, msg: String?) {
        postDetail.showToast("举报成功")
    }

    override fun onError(t: Any?, msg: String?) {
        postDetail.showToast(msg)
    }
}
