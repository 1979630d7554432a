/*
 * Runs a post delete with a loading indicator shown during the request. Success closes the
 * activity with RESULT_OK, while an error hides the indicator and shows the message.
 */
package com.galdevex.client.ui.main.posts.post

import android.app.Activity
import com.selvenor.api.BaseObserver

/**
 * @Description: 删除帖子
 */
class DeletePostObserver(val postDetail: PostDetailActivity) :
    BaseObserver<Any?> {
    override fun onLoading() {
        postDetail.showLoading()
    }

    override fun onSuccess(t: Any?, msg: String?) {
        postDetail.hideLoading()
        postDetail.showToast("删除成功")
        postDetail.setResult(Activity.RESULT_OK)
        postDetail.finish()
    }

    override fun onError(t: Any?, msg: String?) {
        postDetail.hideLoading()
        postDetail.showToast(msg)
    }

}
