/*
 * Adds a reply behind a loading indicator, with itemPosition choosing the target. A value above -1
 * replaces that reply's bean with completion(t). Otherwise completion(t) is inserted at the top
 * and the comment count rises.
 */
package com.galdevex.client.ui.main.posts.post

import com.selvenor.api.BaseObserver
import com.galdevex.client.bean.ReplyItem

/**
 * @Description: 回复帖子或评论
 */
class ReplyObserver(private val postDetail: PostDetailActivity) :
    BaseObserver<ReplyItem> {
    override fun onLoading() {
        postDetail.showLoading()
    }

    override fun onSuccess(t: ReplyItem?, msg: String?) {
        postDetail.hideLoading()
        if (postDetail.itemPosition > -1) {//回复评论
            val replyItem: ReplyItem? = postDetail.mAdapter.getItem(postDetail.itemPosition)
            replyItem?.bean = postDetail.completion(t)
            // Adapter rows include header views, so the data index is shifted by
            // headerLayoutCount. Index 2 with one header refreshes row 3.
            postDetail.mAdapter.notifyItemChanged(postDetail.itemPosition + postDetail.mAdapter.headerLayoutCount)
        } else {//回复帖子
            postDetail.completion(t)?.let {
                postDetail.mAdapter.addData(0, it)

                postDetail.commentCount += 1 //新增一条评论
                postDetail.headerView.commentNum.text = "共" + postDetail.commentCount + "条评论"
            }
        }
    }

    override fun onError(t: ReplyItem?, msg: String?) {
        postDetail.hideLoading()
        postDetail.showToast(msg)
    }
}
