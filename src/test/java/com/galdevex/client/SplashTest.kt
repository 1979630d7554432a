/*
 * Starts the app from its launcher intent and checks the splash screen's paths. On a first start
 * it shows an agreement dialog; once agreed, a countdown leads to the main screen. When a token
 * was saved, the user is checked with the server and logged in to IM. Saved state is written with
 * saved before launch, and pass advances looper time so the countdown runs without real waiting.
 * next then opens whatever screen the splash started.
 */
package com.galdevex.client

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.splash.SplashActivity
import com.galdevex.client.ui.web.WebActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest : StartSetup() {

    /**
     * Null when no fragment carries the tag, which is how the already-agreed tests see the dialog
     * was skipped.
     */
    private fun agreement(splash: SplashActivity) =
        splash.supportFragmentManager.findFragmentByTag("agreement") as CommonDialog?

    @Test
    fun firstStartAgreesThenTheCountdownCanBeSkipped() {
        val splash = launchApp<SplashActivity>()
        tap(agreement(splash)!!.dialog!!.findViewById<View>(R.id.btn2))
        assertTrue(app.isAgree())
        // Push registration happens only after agreeing, so a non-empty id shows the agreement
        // started it.
        assertTrue(JPushInterface.getRegistrationID(app).isNotEmpty())
        assertEquals("4s", splash.findViewById<TextView>(R.id.tvTime).text.toString())
        splash.tap(R.id.tvSkip)
        val main = next<MainActivity>()
        assertTrue(main.supportFragmentManager.findFragmentByTag("home")!!.isVisible)
    }

    @Test
    fun backLeavesTheAgreementOpen() {
        val splash = launchApp<SplashActivity>()
        // Back is sent to the dialog itself; after a second of looper time it must still be
        // showing.
        agreement(splash)!!.dialog!!.onBackPressed()
        pass(1)
        assertTrue(agreement(splash)?.dialog?.isShowing == true)
    }

    @Test
    fun alreadyAgreedSkipsTheAgreementAndCountsDownToTheMainScreen() {
        saved(agree = true)
        val splash = launchApp<SplashActivity>()
        assertNull(agreement(splash))
        pass(2)
        // After two seconds the countdown still shows 1s to 4s, and no screen has been started
        // yet.
        assertTrue(splash.findViewById<TextView>(R.id.tvTime).text.matches(Regex("[1-4]s")))
        assertNull(shadowOf(app).nextStartedActivity)
        // Four more seconds, six in all, take the countdown past its end to the main screen.
        pass(4)
        next<MainActivity>()
    }

    @Test
    fun savedLoginChecksTheUserAndLogsInToIm() {
        saved(token = "seed-token-10001")
        val splash = launchApp<SplashActivity>()
        assertNull(agreement(splash))
        // The saved token belongs to user 10001, so IM is logged in as that user.
        waitFor("the IM login") { V2TIMManager.getInstance().loginUser == "10001" }
        assertTrue(app.userInfoJsonStr.contains("10001"))
        pass(6)
        next<MainActivity>()
        assertTrue(app.isLogin())
    }

    @Test
    fun invalidTokenClearsTheLoginAndGoesOnAsGuest() {
        // A token the server does not know clears the login, yet the splash still goes on to the
        // main screen.
        saved(token = "expired-token")
        launchApp<SplashActivity>()
        waitFor("the login to be cleared") { !app.isLogin() }
        pass(6)
        next<MainActivity>()
    }

    @Test
    fun failedImLoginClearsTheLogin() {
        // Overrides the im.appid that StartSetup set, the case in which this test expects the IM
        // login to fail.
        System.setProperty("im.appid", "0")
        saved(token = "seed-token-10001")
        launchApp<SplashActivity>()
        waitFor("the login to be cleared") { !app.isLogin() }
        assertNull(V2TIMManager.getInstance().loginUser)
        pass(6)
        next<MainActivity>()
    }

    @Test
    fun agreementLinkOpensTheTermsInTheWebScreen() {
        val splash = launchApp<SplashActivity>()
        val content = agreement(splash)!!.dialog!!.findViewById<TextView>(R.id.tvContent)
        val text = content.text as Spanned
        // Only the span covering exactly the terms label is taken; single fails if there are none
        // or several.
        val terms = text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "《服务条款》" }
        terms.onClick(content)
        val web = next<WebActivity>()
        // The web screen's WebView must have loaded the terms page.
        assertEquals("https://www.medapp.example/userAgreement.html", shadowOf(findWebView(web.window.decorView)).lastLoadedUrl)
        // Following the link does not count as agreeing.
        assertFalse(app.isAgree())
    }

    /**
     * Depth-first, returning the first WebView found or null; a WebView is returned before its own
     * children are searched.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }
}
