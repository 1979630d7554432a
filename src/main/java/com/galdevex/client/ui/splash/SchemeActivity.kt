/*
 * Routes an incoming launch: when ActivityUtils reports not alive it opens SplashActivity,
 * otherwise it opens MainActivity asking it to go home; either way this activity finishes
 * immediately.
 */
package com.galdevex.client.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selvenor.utils.ActivityUtils
import com.galdevex.client.ui.main.MainActivity

class SchemeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ActivityUtils.instance.isAlive()) {
            startActivity(Intent(this, SplashActivity::class.java))
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("go", MainActivity.GO_HOME)
            startActivity(intent)
        }
        finish()
    }

}
