/*
 * Click handler that opens the comment dialog for the current post once the user passes the login
 * check.
 */
package com.galdevex.client.ui.main.posts.post

import android.view.View
import com.selvenor.utils.clickEnable
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.ui.dialog.PostCommentDialog

class CommentClickListener(private val triggerView: View, private val activity: PostDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (triggerView.clickEnable()) {
            if (ClientApplication.instant.checkLogin(activity)) {
                // Sets itemPosition to -1 before the dialog is shown; the dialog gets the post id
                // and null.
                activity.itemPosition = -1
                PostCommentDialog.newInstance(activity.mId.toString(), null)
                    .show(activity.supportFragmentManager, "comment")
            }
        }
    }
}
