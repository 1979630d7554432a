/*
 * Opens ShareDialog under the tag "shareDialog" with a ShareDialogAction bound to the activity.
 */
package com.galdevex.client.ui.main.hospital

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selvenor.utils.clickEnable
import com.galdevex.client.ui.dialog.ShareDialog

/**
 * 分享
 */
class ShareClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!triggerView.clickEnable()) return
        triggerView as AppCompatTextView
        // The dialog opens only when detail info has loaded and its id is neither null nor blank.
        // Otherwise the click does nothing.
        if (activity.mDetailInfo != null && !activity.mDetailInfo!!.id.isNullOrBlank()) {
            ShareDialog().withAction(ShareDialogAction(activity))
                .show(activity.supportFragmentManager, "shareDialog")
        }
    }
}
