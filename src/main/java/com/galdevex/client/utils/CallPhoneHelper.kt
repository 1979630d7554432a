/*
 * Asks for the call permission and then opens the dialer with the given number filled in; the
 * dialer opens whether the permission is granted or denied.
 */
package com.galdevex.client.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.PermissionUtils

class CallPhoneHelper {

    companion object {
        fun callPhone(context: Context, phone: String?) {
            // A null or blank number returns before any permission request, so neither a dialog
            // nor the dialer appears.
            if (phone.isNullOrBlank()) {
                return
            }
            PermissionUtils.permission("android.permission.CALL_PHONE")
                .rationale { _, shouldRequest ->
                    shouldRequest.again(false)
                }
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(granted: List<String>) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:${phone}")
                        intent.data = data
                        context.startActivity(intent)
                    }

                    override fun onDenied(
                        deniedForever: List<String>,
                        denied: List<String>
                    ) {
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}")))
                        // After a denial, this dialog tells the user to grant the permission by
                        // hand; confirming it opens this app's system settings page.
                        PermissionHelper.showRationaleDialog(
                            context,
                            "您已拒绝拨打电话权限,请手动设置页面授权,否则无法正常使用!",
                            shouldRequest = {
                                if (it) {
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            })
                    }
                })
                .request()
        }
    }
}
