/*
 * Opens MoreServiceActivity with the activity's mId as the "id" extra. It reads mId rather than
 * mDetailInfo, so it never checks whether the detail has loaded.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selvenor.utils.clickEnable

/**
 * 查看全部服务
 */
class MoreServiceClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!triggerView.clickEnable()) return
        // Throws ClassCastException unless the trigger view is an AppCompatTextView.
        triggerView as AppCompatTextView
        Intent(activity, MoreServiceActivity::class.java).apply {
            putExtra("id", activity.mId)
            activity.startActivity(this)
        }
    }
}
