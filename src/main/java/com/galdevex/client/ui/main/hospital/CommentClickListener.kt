/*
 * Opens HospitalCommentDialog with the activity's commentHelper and shows it on the activity's
 * fragment manager under the tag "comment". The click is ignored when clickEnable() on the trigger
 * view is false.
 */
package com.galdevex.client.ui.main.hospital

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvenor.utils.clickEnable
import com.galdevex.client.ui.dialog.HospitalCommentDialog

/**
 * 打开评论弹窗
 */
class CommentClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!triggerView.clickEnable()) return
        // Throws ClassCastException unless the trigger view is a LinearLayoutCompat.
        triggerView as LinearLayoutCompat
        HospitalCommentDialog.newInstance(activity.commentHelper)
            .show(activity.supportFragmentManager, "comment")
    }
}
