package com.galdevex.client.ui.main.posts.post

import com.solvinia.api.BasePageObserver
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @Description: 帖子的评论列表
 */
class CommentPageObserver(private val postDetail: PostDetailActivity) :
    BasePageObserver<Any> {
    override val refreshView: SmartRefreshLayout get() {
        return postDetail.mBinding.refresh
    }

    override fun onSuccess(t: List<Any>?, msg: String?, page: Int) {

        // msg carries the total comment count as text; a null msg gives 0.
        postDetail.commentCount = msg?.toInt() ?: 0
        postDetail.headerView.commentNum.text = "共" + postDetail.commentCount + "条评论"

        // An empty page clears the list only when it is page 1; later empty pages keep the loaded
        // comments.
        if (t.isNullOrEmpty()) {
            if (page == 1)
                postDetail.mAdapter.setNewData(null)
            return
        }
        // Page 1 replaces the data; later pages append to it.
        if (page == 1) {
            postDetail.mAdapter.setNewData(t)
        } else {
            postDetail.mAdapter.addData(t)
        }
    }

    override fun onError(t: List<Any>?, msg: String?) {
        postDetail.showToast(msg)
    }
}
