/*
 * Deletes the comment at a list position through the activity after a passed login check.
 */
package com.galdevex.client.ui.main.posts.post

import android.view.View
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication

class DeleteCommentAction(
    private val activity: PostDetailActivity,
    private val view: View,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (ClientApplication.instant.checkLogin(activity)) {
            // comment_content deletes the item itself with false, any other view its bean with
            // true; a missing item or bean does nothing.
            if (view.id == R.id.comment_content) {
                activity.mAdapter.getItem(position)?.let {
                    activity.deleteComment(it, position, false)
                }
            } else {
                activity.mAdapter.getItem(position)?.bean?.let {
                    activity.deleteComment(it, position, true)
                }
            }
        }
    }
}
