/*
 * Turns a notification click into navigation. It reads a JSON payload from the intent's data URI,
 * or from the "JMessageExtra" string extra when the URI is blank. It takes the "n_extras" field of
 * that payload and parses it with Gson into JMessageExtra. If ActivityUtils reports no live
 * activity, it cold-starts through SplashActivity with go=6 and the message type. Otherwise it
 * opens NoticeHomeActivity, but only for a logged-in user.
 */
package com.galdevex.client.jpush

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selvenor.utils.ActivityUtils
import com.selvenor.utils.LogHelper
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.JMessageExtra
import com.galdevex.client.ui.notice.NoticeHomeActivity
import com.galdevex.client.ui.splash.SplashActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JPushClickOpenActivity: Activity() {

    companion object {
        /**
         * MyJPushMessageReceiver fills this extra with a string wrapped as {n_extras:...}.
         */
        const val KEY_MESSAGE = "JMessageExtra"
        const val KEY_EXTRAS = "n_extras"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
        LogHelper.logD("JPushClickOpenActivity")

    }

    private fun handleIntent() {
        if(intent != null) {
            var mExtra:String?=null
            if(intent.data != null){
                mExtra = intent.data.toString()
            }

            // The data URI takes priority, so the extra is read only when the URI string is null
            // or blank.
            if (mExtra.isNullOrBlank() && intent.extras != null) {
                mExtra = intent.extras!!.getString(KEY_MESSAGE)
            }

            if (!mExtra.isNullOrBlank()) {

                try {
                    val jsonJPush = JSONObject(mExtra)
                    // For the receiver's payload, this is the text of the inner extras object,
                    // which Gson then maps.
                    val extra = jsonJPush.optString(KEY_EXTRAS)
                    val gson = Gson()
                    val messageExtra = gson.fromJson<JMessageExtra>(
                        extra,
                        object : TypeToken<JMessageExtra>() {
                        }.type
                    )

                    // If an activity is alive but the user is not logged in, nothing is launched.
                    if (!ActivityUtils.instance.isAlive()){
                        val intent = Intent(this,SplashActivity::class.java)
                        intent.putExtra("go",6)
                        messageExtra.type?.let {
                            intent.putExtra("type",it)
                        }

                        startActivity(intent)
                    } else if (ClientApplication.instant.isLogin()){
                        startActivity(Intent(this,NoticeHomeActivity::class.java))
                    }
                }catch (e:Exception){
                    LogHelper.logE(e.message)

                    // On a parse failure, the splash screen is started only when no activity is
                    // alive, so a running app stays where it is.
                    if (!ActivityUtils.instance.isAlive()){
                        startActivity(Intent(this,SplashActivity::class.java))
                    }
                }
            }
        }
        // This runs after handling, including when the intent is null or the payload is blank, so
        // this pass-through activity does not stay on the back stack.
        finish()
    }

}
