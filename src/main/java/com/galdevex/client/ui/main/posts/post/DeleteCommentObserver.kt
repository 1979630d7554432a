/*
 * Handles a comment delete. deleteCommentGoing is set while the request runs and cleared on either
 * outcome. Success removes the row at deleteCommentPosition and lowers the shown count.
 */
package com.galdevex.client.ui.main.posts.post

import com.selvenor.api.BaseObserver

/**
 * @Description: 删除评论
 */
class DeleteCommentObserver(val postDetail: PostDetailActivity) :
    BaseObserver<Any?> {
    override fun onLoading() {
        postDetail.deleteCommentGoing = true
    }

    override fun onSuccess(t: Any?, msg: String?) {
        postDetail.showToast("删除成功")
        postDetail.deleteCommentGoing = false

        // Only the label is clamped, so a stored 0 becomes -1 but still shows 0.
        postDetail.commentCount -= 1 //删除一条评论
        postDetail.headerView.commentNum.text =
            "共" + postDetail.commentCount.coerceAtLeast(0) + "条评论"

        postDetail.mAdapter.remove(postDetail.deleteCommentPosition)
    }

    override fun onError(t: Any?, msg: String?) {
        postDetail.showToast(msg)
        postDetail.deleteCommentGoing = false
    }

}
