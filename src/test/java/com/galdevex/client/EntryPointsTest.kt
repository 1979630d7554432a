package com.galdevex.client

import android.content.Intent
import android.net.Uri
import cn.jpush.android.service.JPushMessageReceiver
import com.galdevex.client.jpush.JPushClickOpenActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.notice.NoticeHomeActivity
import com.galdevex.client.ui.splash.SchemeActivity
import com.galdevex.client.ui.splash.SplashActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EntryPointsTest : StartSetup() {

    private fun link() = Intent(Intent.ACTION_VIEW, Uri.parse("galdevex://client")).addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun openedNotificationStartsTheAppAndShowsTheMessages() {
        saved(token = "seed-token-10001")
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).addCategory(app.packageName)
            .putExtra(JPushMessageReceiver.EXTRA_EXTRAS, """{"type":"1","message":"新的回复"}"""))
        pass(1)
        next<JPushClickOpenActivity>()
        val splash = next<SplashActivity>()
        assertEquals(6, splash.intent.getIntExtra("go", -1))
        assertEquals("1", splash.intent.getStringExtra("type"))
        waitFor("the IM login") { V2TIMManager.getInstance().loginUser == "10001" }
        // The main screen opens only after this clock time has passed, once the IM login above is
        // done.
        pass(6)
        next<MainActivity>()
        next<NoticeHomeActivity>()
    }

    @Test
    fun externalLinkStartsTheAppOrOpensTheHomeTab() {
        // Resolving the implicit link checks that the manifest routes it to `SchemeActivity`. The
        // launches below then name that class explicitly.
        val scheme = app.packageManager.resolveActivity(link(), 0)!!.activityInfo.name
        assertEquals(SchemeActivity::class.java.name, scheme)
        launch<SchemeActivity>(link().setClassName(app, scheme))
        next<SplashActivity>()
        launch<SchemeActivity>(link().setClassName(app, scheme))
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name to 1, main.component!!.className to main.getIntExtra("go", -1))
    }
}
