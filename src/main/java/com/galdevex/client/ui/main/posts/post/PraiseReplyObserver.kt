/*
 * Toggles the praise state of one reply after success, with msg carrying that reply's adapter data
 * index as text.
 */
package com.galdevex.client.ui.main.posts.post

import com.selvenor.api.BaseObserver
import com.galdevex.client.bean.ReplyItem

class PraiseReplyObserver(private val postDetail: PostDetailActivity): BaseObserver<Int> {
    override fun onLoading() {
    }

    override fun onSuccess(t: Int?, msg: String?) {
        postDetail.showToast(if (t != 1) "点赞成功" else "取消点赞")
        msg?.toInt()?.let {
            val replyItem: ReplyItem? = postDetail.mAdapter.getItem(it)
            replyItem?.togglePraise()
            // Unlike ReplyObserver, which adds headerLayoutCount, the row offset here is a fixed
            // 1.
            postDetail.mAdapter.notifyItemChanged(it + 1)
        }
    }

    override fun onError(t: Int?, msg: String?) {
        postDetail.showToast(msg)
    }
}
