/*
 * Click handler that, once the trigger view's clickEnable check passes, calls focus on the
 * activity's view model with the current user id and the post author's id, which is null until
 * mPostsItem is loaded.
 */
package com.galdevex.client.ui.main.posts.post

import android.view.View
import com.selvenor.utils.clickEnable

/**
 * 关注
 */
class FocusClickListener(
    private val triggerView: View,
    private val activity: PostDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (triggerView.clickEnable()) {
            activity.mViewModel.focus(activity.appViewModel.getUserId(), activity.mPostsItem?.userId)
        }
    }
}
