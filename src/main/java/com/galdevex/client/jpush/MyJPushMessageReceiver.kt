/*
 * Intercepts JPush notification-open callbacks and redirects them to JPushClickOpenActivity,
 * passing the notification extras wrapped as {n_extras:...}. When an activity is alive, the launch
 * comes from the top activity. Otherwise it comes from the receiver context in a new task. The
 * superclass default open behaviour runs only when the extras are blank or the launch throws.
 */
package com.galdevex.client.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.selvenor.utils.ActivityUtils

class MyJPushMessageReceiver:JPushMessageReceiver() {
    override fun onNotifyMessageOpened(p0: Context?, p1: NotificationMessage?) {
        handleOpen(p0,p1) {
            // Passing the superclass call as a lambda lets handleOpen fall back to it.
            super.onNotifyMessageOpened(p0,p1)
        }

    }

    // Falls back to the default open behaviour when there are no extras or launching fails
    private fun handleOpen(p0: Context?, p1: NotificationMessage?,function: ()->Unit) {
        if (p1?.notificationExtras.isNullOrBlank()){
            function()
            return
        }
        try {
            val messageExtras = p1?.notificationExtras
            if (ActivityUtils.instance.isAlive()){
                val currentActivity = ActivityUtils.instance.getTopActivity()
                val intent = Intent(currentActivity, JPushClickOpenActivity::class.java)
                // The key is unquoted, which org.json's lenient parser in JPushClickOpenActivity
                // accepts.
                intent.putExtra("JMessageExtra", "{n_extras:$messageExtras}")
                currentActivity.startActivity(intent)
            }else{
                // With a null context and no live activity, nothing is launched and the default is
                // not called either.
                if (p0 != null) {
                    val intent = Intent(p0, JPushClickOpenActivity::class.java)
                    // This flag is needed because the receiver context is not an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("JMessageExtra", "{n_extras:$messageExtras}")
                    p0.startActivity(intent)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            function()
        }
    }

}
