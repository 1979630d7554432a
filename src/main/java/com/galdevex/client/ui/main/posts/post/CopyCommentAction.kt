/*
 * Passes the text of the comment at a list position to CopyHelper.copy.
 */
package com.galdevex.client.ui.main.posts.post

import android.view.View
import com.galdevex.client.R
import com.galdevex.client.utils.CopyHelper

class CopyCommentAction(private val view: View, private val activity: PostDetailActivity, private val position: Int) :
    () -> Unit {
    override fun invoke() {
        // comment_content copies the item's content, any other view its bean's content; a missing
        // item passes null.
        CopyHelper.copy(
            activity,
            if (view.id == R.id.comment_content) {
                activity.mAdapter.getItem(position)?.content
            } else {
                activity.mAdapter.getItem(position)?.bean?.content
            }
        )
    }
}
