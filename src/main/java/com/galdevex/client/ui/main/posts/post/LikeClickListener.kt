/*
 * Click handler that asks the detail screen's view model to add a praise to the current post.
 */
package com.galdevex.client.ui.main.posts.post

import android.view.View
import com.selvenor.utils.clickEnable
import com.galdevex.client.base.ClientApplication

class LikeClickListener(private val triggerView: View, private val activity: PostDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Acts only if triggerView.clickEnable() and the login check both return true.
        if (triggerView.clickEnable()) {
            if (ClientApplication.instant.checkLogin(activity)) {
                activity.mViewModel.addPraise(
                    activity.mPostsItem?.id.toString(),
                    activity.appViewModel.getUserId(),
                    1
                )
            }
        }
    }
}
