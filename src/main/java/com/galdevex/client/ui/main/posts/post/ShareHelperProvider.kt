/*
 * Creates the activity's ShareHelper bound to the activity lifecycle, with a callback that calls
 * addShareSats with the post id and user id, but only when the user is logged in.
 */
package com.galdevex.client.ui.main.posts.post

import com.galdevex.client.base.ClientApplication
import com.galdevex.client.utils.ShareHelper

class ShareHelperProvider(private val activity: PostDetailActivity) : () -> ShareHelper {

    override fun invoke(): ShareHelper {
        return ShareHelper(activity, activity.lifecycle) {
            if (ClientApplication.instant.isLogin()) {
                activity.mViewModel.addShareSats(
                    activity.mPostsItem?.id,
                    activity.appViewModel.getUserId()
                )
            }
        }
    }
}
