package com.galdevex.client.ui.main.posts.post

import android.view.View
import com.selvenor.utils.clickEnable
import com.galdevex.client.ui.dialog.ShareKePuDialog

class ShareClickListener(private val triggerView: View, private val activity: PostDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (triggerView.clickEnable()) {
            // No login check. The chosen share target is handled by a ShareAction bound to this
            // activity.
            ShareKePuDialog().withAction(ShareAction(activity))
                .show(activity.supportFragmentManager, "share")
        }
    }
}
