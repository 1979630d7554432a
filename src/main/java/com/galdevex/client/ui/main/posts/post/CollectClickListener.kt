/*
 * Click handler that asks the detail screen's view model to collect the current post for the
 * logged-in user.
 */
package com.galdevex.client.ui.main.posts.post

import android.view.View
import com.selvenor.utils.clickEnable
import com.galdevex.client.base.ClientApplication

class CollectClickListener(private val triggerView: View, private val activity: PostDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing happens unless triggerView.clickEnable() and the login check both return true.
        if (triggerView.clickEnable()) {
            if (ClientApplication.instant.checkLogin(activity)) {
                activity.mViewModel.addCollect(
                    activity.mPostsItem?.id.toString(),
                    activity.appViewModel.getUserId(),
                    "4",
                    null
                )
            }
        }
    }
}
