/*
 * Adapts CommentHelper callbacks to HospitalDetailActivity. Loading shows and hides the activity's
 * loading indicator, a failure also shows the message as a toast, and a count change refreshes the
 * shown count. The target id, user id and login check are read from the activity each time they
 * are asked for.
 */
package com.galdevex.client.ui.main.hospital

import com.galdevex.client.base.ClientApplication
import com.galdevex.client.ui.comment.CommentHelper

class HospitalCommentListener(private val activity: HospitalDetailActivity) : CommentHelper.OnCommentListener {
    override fun onLoading() {
        activity.showLoading()
    }

    override fun onSuccess() {
        activity.hideLoading()
    }

    override fun onFailed(msg: String?) {
        activity.hideLoading()
        activity.showToast(msg)
    }

    override fun onCountChanged(count: String?) {
        activity.refreshCommentCount(count)
    }

    /**
     * Because this is read on every access, it stays null until mDetailInfo has loaded.
     */
    override val id: String? get() = activity.mDetailInfo?.id

    override val userId: String?
        get() = activity.appViewModel.getUserId()

    override fun checkLogin(): Boolean = ClientApplication.instant.checkLogin(activity)
}
