/*
 * Drives the main screen under Robolectric against the test server: tab taps and go extras switch
 * which tagged fragment is visible, tabs that need an account send a logged-out user to the login
 * screen, and a release in the server's version list brings up the update dialog. The helpers only
 * read state, except opened, which drains Robolectric's started-activity queue. Each call to
 * opened therefore sees only what was started since the previous call, and the tests call it once
 * just to clear the queue.
 */
package com.galdevex.client

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.server.Version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : StartSetup() {

    /**
     * Builds the start intent that MainActivity reads GO_EXTRA from; the tests pass only the
     * MainActivity.GO_ constants through it.
     */
    private fun go(go: Int) = Intent(app, MainActivity::class.java).putExtra(MainActivity.GO_EXTRA, go)

    /**
     * True only when a fragment with this tag exists and is visible; a missing fragment gives
     * null, and null == true is false.
     */
    private fun MainActivity.shows(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.isVisible == true

    /** The screens the app asked for since the last look: activity name and go extra. */
    private fun opened() = generateSequence { shadowOf(app).nextStartedActivity }
        .map { it.component?.shortClassName to it.getIntExtra(MainActivity.GO_EXTRA, -1) }.toList()

    /**
     * Takes the last shown dialog that holds the version text view, so other dialogs on the screen
     * are ignored; returns null when none was shown.
     */
    private fun updateDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.tv_version_content) != null }

    /**
     * Adds version 18 to the server store; onlyUpdate 0 gives a dialog that closes, and 1 gives
     * one that back and outside touches cannot close.
     */
    private fun release(onlyUpdate: Int) = server.store().versions.add(Version().apply {
        type = 0; versionCode = 18; versionDes = "新版本说明"; url = "download/client-18.apk"; this.onlyUpdate = onlyUpdate
    })

    @Test
    fun tabsSwitchAndLoginOnlyTabsOpenTheLoginScreenWhenLoggedOut() {
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        settle(main.window.decorView)
        assertTrue(main.shows("home"))
        // With no release in the store, starting the screen must not bring up the update dialog.
        assertEquals(null, updateDialog())
        main.tap(R.id.viewHospital)
        assertTrue(main.shows("hospital"))
        main.tap(R.id.viewPosts)
        assertTrue(main.shows("posts"))
        main.tap(R.id.viewHome)
        assertTrue(main.shows("home"))
        // A logged-out tap on mine starts the login screen, and the intent carries that tab's go
        // value instead of switching tabs.
        main.tap(R.id.viewMine)
        assertEquals(listOf(".ui.login.LoginHomeActivity" to MainActivity.GO_MINE), opened())
        main.tap(R.id.viewDoctor)
        // The earlier opened() call drained the mine start, so only the doctor tap is seen here.
        assertEquals(listOf(".ui.login.LoginHomeActivity" to MainActivity.GO_DOCTOR), opened())
    }

    @Test
    fun goExtrasOpenTheirTabsWhenLoggedIn() {
        // With a stored token the start is logged in, so every go extra below opens its tab
        // directly.
        saved(token = "seed-token-10001")
        // Robolectric's clock starts near 0; the tabs take no tap within 500 ms of it.
        pass(1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, go(MainActivity.GO_HOSPITAL)).setup()
        val main = controller.get()
        pass(1)
        assertTrue(main.shows("hospital"))
        // Each pair goes as a new intent to the same running activity, and the tag doubles as the
        // assertion message when a tab fails to show.
        for ((go, tag) in listOf(MainActivity.GO_POSTS to "posts", MainActivity.GO_MINE to "mine", MainActivity.GO_HOME to "home")) {
            pass(1)
            controller.newIntent(go(go))
            pass(1)
            assertTrue(tag, main.shows(tag))
        }
        // Clears the queue so the two checks below see only what the login and push extras start.
        opened()
        controller.newIntent(go(MainActivity.GO_LOGIN))
        // These extras start another screen rather than a tab; -1 is opened's default, so the
        // started intent carries no go extra.
        assertTrue(opened().contains(".ui.login.LoginHomeActivity" to -1))
        controller.newIntent(go(MainActivity.GO_WITH_PUSH))
        assertTrue(opened().contains(".ui.notice.NoticeHomeActivity" to -1))
    }

    @Test
    fun newerReleaseOpensTheUpdateDialog() {
        release(0)
        launch<MainActivity>(Intent(app, MainActivity::class.java))
        // The dialog appears only after the version check answers, so the test waits for it
        // instead of asserting at once.
        waitFor("the update dialog") { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals("新版本说明", dialog.findViewById<TextView>(R.id.tv_version_content).text.toString())
        tap(dialog.findViewById<View>(R.id.cancel))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun forcedReleaseCannotBeDismissed() {
        release(1)
        launch<MainActivity>(Intent(app, MainActivity::class.java))
        waitFor("the update dialog") { updateDialog() != null }
        val dialog = updateDialog()!!
        // For the forced release, neither back nor a touch outside may close the dialog.
        dialog.onBackPressed()
        pass(1)
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
    }
}
