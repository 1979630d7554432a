/*
 * Shows permission dialogs built with CommonDialogContent for PermissionUtils flows. One is a
 * rationale dialog whose buttons tell the pending request to continue or stop. The other, for
 * permanently denied permissions, can open the app's details settings.
 */
package com.galdevex.client.utils

import android.content.Context
import android.util.Pair
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.galdevex.client.R
import com.galdevex.client.ui.dialog.comm.CommonDialogContent

object PermissionHelper {

    /**
     * Uses the default rationale message.
     */
    fun showRationaleDialog(context: Context, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
        showRationaleDialog(context, null, shouldRequest)
    }

    fun showRationaleDialog(
        context: Context,
        content: String?,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        // A null content falls back to the default rationale string, while an empty string is
        // shown as given.
        CommonDialogContent().init(
            context, StringUtils.getString(android.R.string.dialog_alert_title),
            if (content == null) StringUtils.getString(R.string.permission_rationale_message) else content,
            Pair<CharSequence, View.OnClickListener>(StringUtils.getString(android.R.string.ok), View.OnClickListener {
                // again(true) resumes the pending permission request; the cancel button passes
                // false to stop it.
                shouldRequest.again(true)
            }),
            Pair<CharSequence, View.OnClickListener>(StringUtils.getString(android.R.string.cancel), View.OnClickListener { shouldRequest.again(false) })
        ).show()
    }

    fun showOpenAppSettingDialog(context: Context) {
        CommonDialogContent().init(
            context, StringUtils.getString(android.R.string.dialog_alert_title),
            StringUtils.getString(R.string.permission_denied_forever_message),
            Pair<CharSequence, View.OnClickListener>(StringUtils.getString(android.R.string.ok), View.OnClickListener {
                // The cancel listener is empty, so only OK opens the app's settings page.
                PermissionUtils.launchAppDetailsSettings()
            }),
            Pair<CharSequence, View.OnClickListener>(StringUtils.getString(android.R.string.cancel), View.OnClickListener {})
        ).show()
    }
}
