/*
 * Back-button handler that finishes HospitalDetailActivity when clickEnable() on the trigger view
 * allows the click.
 */
package com.galdevex.client.ui.main.hospital

import android.view.View
import android.widget.ImageView
import com.selvenor.utils.clickEnable

/**
 * 返回
 */
class FinishClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!triggerView.clickEnable()) return
        // Throws ClassCastException unless the trigger view is an ImageView.
        triggerView as ImageView
        activity.finish()
    }
}
