/*
 * Tracks a vote through the voting flag, which is set on loading and cleared on either outcome. It
 * passes true or false to the optional doVoteResult callback before the toast.
 */
package com.galdevex.client.ui.main.posts.post

import com.selvenor.api.BaseObserver

/**
 * @Description: 帖子投票
 */
class VoteObserver(private val postDetail: PostDetailActivity) :
    BaseObserver<Any> {
    override fun onLoading() {
        postDetail.voting = true
    }

    override fun onSuccess(t: Any?, msg: String?) {
        postDetail.voting = false
        postDetail.doVoteResult?.invoke(true)
        postDetail.showToast("投票成功")
    }

    override fun onError(t: Any?, msg: String?) {
        postDetail.voting = false
        postDetail.doVoteResult?.invoke(false)
        postDetail.showToast(msg)
    }

}
