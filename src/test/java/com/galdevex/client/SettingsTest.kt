package com.galdevex.client

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest : StartSetup() {

    /** A tap as the user gives it: not within the half second each view's click gate takes. */
    private fun Activity.tap(id: Int) {
        pass(1)
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun FragmentActivity.confirm(tag: String) {
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById<View>(R.id.btn2).performClick()
        pass(1)
    }

    private fun toast(text: String) = waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    // 3.1: the update check finds no newer release; logging out opens a fresh main screen on the home tab.
    @Test
    fun settingsCheckForUpdatesAndLogOut() {
        savedUser("10001")
        val settings = launch<SettingActivity>(Intent(app, SettingActivity::class.java))
        settings.tap(R.id.vAppUpdate)
        toast("已经是最新版本了")
        settings.tap(R.id.vExitApp)
        settings.confirm("exit")
        assertFalse(app.isLogin())
        assertTrue(settings.isFinishing)
        val main = next<MainActivity>()
        pass(1)
        assertEquals(1, main.supportFragmentManager.fragments.count { it.tag == "home" })
        assertTrue(main.supportFragmentManager.findFragmentByTag("home")!!.isVisible)
    }
}
