/*
 * Updates the post screen after a collect request. onSuccess reads the returned state, swaps the
 * collect icon, moves the count in the label by one and sets the activity result. onError only
 * shows the message.
 */
package com.galdevex.client.ui.main.posts.post

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import com.selvenor.api.BaseObserver
import com.selvenor.utils.setCompoundDrawables
import com.galdevex.client.R

class CollectObserver(private val postDetail: PostDetailActivity) : BaseObserver<Int> {
    override fun onLoading() {
    }

    override fun onSuccess(t: Int?, msg: String?) {
        postDetail.showToast(if (t == 1) "取消收藏" else "收藏成功")
        // Only 0 takes this branch and counts up. 1, null or any other value counts down. Both
        // branches need the label to hold a plain integer, or toInt throws.
        if (t == 0) {
            postDetail.mBinding.tvCollect.setCompoundDrawables(R.drawable.ic_community_collect_s, 1)
            postDetail.mBinding.tvCollect.text = (postDetail.mBinding.tvCollect.text.toString().toInt() + 1).toString()
            postDetail.setResult(RESULT_CANCELED)
        } else {
            postDetail.mBinding.tvCollect.setCompoundDrawables(R.drawable.ic_community_collect_n, 1)
            postDetail.mBinding.tvCollect.text = (postDetail.mBinding.tvCollect.text.toString().toInt() - 1).toString()
            postDetail.setResult(RESULT_OK)
        }
    }

    override fun onError(t: Int?, msg: String?) {
        postDetail.showToast(msg)
    }
}
