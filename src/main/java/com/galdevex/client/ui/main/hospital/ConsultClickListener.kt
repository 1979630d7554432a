/*
 * Shows ConsultDialog under the tag "consult". Its confirm callback is ConsultConfirmAction, which
 * submits the consult, and its close callback is ConsultCloseAction, both bound to the same
 * activity.
 */
package com.galdevex.client.ui.main.hospital

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selvenor.utils.clickEnable
import com.galdevex.client.ui.dialog.ConsultDialog

/**
 * 咨询
 */
class ConsultClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!triggerView.clickEnable()) return
        triggerView as AppCompatTextView
        // Both callbacks are set on the dialog before show is called.
        ConsultDialog().setConfirmClickListener(ConsultConfirmAction(activity))
            .setOnCloseListener(ConsultCloseAction(activity))
            .show(activity.supportFragmentManager, "consult")
    }
}
