/*
 * Reports the reply at a list position through the activity after a passed login check.
 */
package com.galdevex.client.ui.main.posts.post

import android.view.View
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication

class ReportReplyAction(
    private val activity: PostDetailActivity,
    private val view: View,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (ClientApplication.instant.checkLogin(activity)) {
            // comment_content reports the item itself, any other view the item's bean; a missing
            // item or bean reports nothing.
            if (view.id == R.id.comment_content) {
                activity.mAdapter.getItem(position)?.let {
                    activity.report(it)
                }
            } else {
                activity.mAdapter.getItem(position)?.bean?.let {
                    activity.report(it)
                }
            }
        }
    }
}
