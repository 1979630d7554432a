/*
 * Opens the post author's home page when the trigger view's clickEnable check passes. Nothing
 * happens if the post is not loaded yet or if it is anonymous.
 */
package com.galdevex.client.ui.main.posts.post

import android.content.Intent
import android.view.View
import com.selvenor.utils.clickEnable
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity

/**
 * 进入用户主页
 */
class UserHomeClickListener(
    private val triggerView: View,
    private val activity: PostDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (triggerView.clickEnable()) {
            val item = activity.mPostsItem ?: return
            if (item.isAnonym()) return

            activity.startActivity(
                Intent(activity, UserHomePageActivity::class.java)
                    .apply {
                        // UserHomePageActivity gets the author's id through the "user_id" extra.
                        putExtra("user_id", item.userId)
                    }
            )
        }
    }
}
