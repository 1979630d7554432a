/*
 * Applies a follow toggle result: 1 shows the "s" icon and its toast, and any other value shows
 * the "n" pair. The activity result then comes from comparing t with the post item.
 */
package com.galdevex.client.ui.main.posts.post

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import com.selvenor.api.BaseObserver
import com.galdevex.client.R

class FollowObserver(private val postDetail: PostDetailActivity): BaseObserver<Int> {
    override fun onLoading() {
    }

    override fun onSuccess(t: Int?, msg: String?) {
        if (t == 1) {
            postDetail.headerView.tvFocus.setImageResource(R.drawable.ic_community_focus_s)
            postDetail.showToast("关注成功")
        } else {
            postDetail.headerView.tvFocus.setImageResource(R.drawable.ic_community_focus_n)
            postDetail.showToast("取消关注")
        }
        // A t equal to isCare gives RESULT_CANCELED, otherwise RESULT_OK. With mPostsItem null the
        // right side is null, so only a null t matches.
        if (t == postDetail.mPostsItem?.isCare) {
            postDetail.setResult(RESULT_CANCELED)
        } else {
            postDetail.setResult(RESULT_OK)
        }
    }

    override fun onError(t: Int?, msg: String?) {
        postDetail.showToast(msg)
    }
}
