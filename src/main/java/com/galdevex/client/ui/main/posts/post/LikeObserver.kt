/*
 * Applies a like toggle result to the like label, moving its icon and count the same way
 * CollectObserver does. It then sets the activity result by comparing t with isPraise.
 */
package com.galdevex.client.ui.main.posts.post

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import com.selvenor.api.BaseObserver
import com.selvenor.utils.setCompoundDrawables
import com.galdevex.client.R

class LikeObserver(private val postDetail: PostDetailActivity): BaseObserver<Int> {
    override fun onLoading() {
    }

    override fun onSuccess(t: Int?, msg: String?) {
        postDetail.showToast(if (t == 1) "取消点赞" else "点赞成功")
        // Only 0 counts up, and 1, null or any other value counts down. The label must hold a
        // plain integer, or toInt throws.
        if (t == 0) {
            postDetail.mBinding.tvLike.setCompoundDrawables(R.drawable.ic_community_like_s, 1)
            postDetail.mBinding.tvLike.text = (postDetail.mBinding.tvLike.text.toString().toInt() + 1).toString()
        } else {
            postDetail.mBinding.tvLike.setCompoundDrawables(R.drawable.ic_community_like_n, 1)
            postDetail.mBinding.tvLike.text = (postDetail.mBinding.tvLike.text.toString().toInt() - 1).toString()
        }
        // Nothing is set when mPostsItem is null. A t that differs from isPraise gives
        // RESULT_CANCELED, the opposite sense of FollowObserver's check.
        postDetail.mPostsItem?.let {
            if (t != it.isPraise) {
                postDetail.setResult(RESULT_CANCELED)
            } else {
                postDetail.setResult(RESULT_OK)
            }
        }
    }

    override fun onError(t: Int?, msg: String?) {
        postDetail.showToast(msg)
    }
}
