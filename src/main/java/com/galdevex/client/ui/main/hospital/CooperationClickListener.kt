/*
 * Opens CooperationActivity for the loaded hospital. It passes hospitalType as the "type" extra
 * and the detail id as the "id" extra.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selvenor.utils.clickEnable

/**
 * 跳转合作页面
 */
class CooperationClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!triggerView.clickEnable()) return
        triggerView as AppCompatTextView
        // Nothing happens until mDetailInfo is loaded and has a non-null id. return@let leaves
        // only the let block.
        activity.mDetailInfo?.let {
            val id = it.id ?: return@let
            Intent(activity, CooperationActivity::class.java).apply {
                putExtra("type", activity.hospitalType)
                putExtra("id", id)
                activity.startActivity(this)
            }
        }
    }
}
