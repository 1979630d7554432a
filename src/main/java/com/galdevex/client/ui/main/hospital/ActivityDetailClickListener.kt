/*
 * Click handler that opens DetailActivity for the page's current activity item. It returns early
 * when clickEnable() on the trigger view is false, and otherwise passes mActivityItem's id as the
 * "id" extra.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import android.view.View
import com.selvenor.utils.clickEnable
import com.galdevex.client.ui.activity.DetailActivity
import com.google.android.material.imageview.ShapeableImageView

/**
 * 查看活动详情
 */
class ActivityDetailClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!triggerView.clickEnable()) return
        // The cast throws ClassCastException unless the listener is attached to a
        // ShapeableImageView.
        triggerView as ShapeableImageView

        Intent(activity, DetailActivity::class.java).apply {
            // mActivityItem may be null, and DetailActivity is started in that case too.
            putExtra("id", activity.mActivityItem?.id)
            activity.startActivity(this)
        }
    }
}
