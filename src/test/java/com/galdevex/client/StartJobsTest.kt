package com.galdevex.client

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galdevex.client.ui.integral.SignInActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.web.WebActivity
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJobsTest : StartSetup() {

    /** utilcode keeps the Application it first met; a phone has one, each test here its own. */
    @Before
    fun utilcodeTakesThisApp() = Utils.init(app)

    @After
    fun forgetThePlace() = listOf("latitude", "longitude", "province", "city").forEach { System.clearProperty("location.$it") }

    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    /** The screen the app opens as the named one, skipping the others it opened before (the location question). */
    private fun <T : Activity> opened(cls: Class<T>): T =
        launch(generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == cls.name })

    private fun main() = launch<MainActivity>(Intent(app, MainActivity::class.java))

    // With the location granted, the home tab shows the city and the hospitals nearest to that place.
    @Test
    fun grantedLocationAsksTheNearbyListForThatPlace() {
        mapOf("latitude" to "31.2", "longitude" to "121.45", "province" to "上海市", "city" to "上海市")
            .forEach { (key, value) -> System.setProperty("location.$key", value) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        savedUser("10001")
        val main = main()
        waitFor("the place") { main.findViewById<TextView>(R.id.tvLocation).text.toString() == "上海市" }
        waitFor("the nearest hospital") { texts(main.findViewById(R.id.viewNear)).containsAll(listOf("上海仁和生殖医学中心", "距离 0.6km")) }
    }

    /** The system's permission question (asked through utilcode's screen), answered no. */
    private fun deny() {
        val ask = launch<Activity>(generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null })
        val request = shadowOf(ask).lastRequestedPermission
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
    }

    // With the location denied, a tap on the place offers the app's settings.
    @Test
    fun deniedLocationOffersTheAppSettings() {
        savedUser("10001")
        val main = main()
        deny()
        tap(main.findViewById<View>(R.id.tvLocation))
        deny()
        val dialog = main.supportFragmentManager.findFragmentByTag("CommonDialogContent") as DialogFragment
        assertTrue(texts(dialog.requireView()).contains("您已拒绝定位权限,请手动设置页面授权,否则无法正常使用!"))
    }

    // The app's alive time (on its third opening today) and a post's read time reach the server.
    @Test
    fun usageReportsReachTheServer() {
        savedUser("10001")
        repeat(2) { Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy() }
        assertTrue(server.store().aliveTimes.isEmpty())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the alive time") { server.store().aliveTimes.isNotEmpty() }
        val alive = server.store().aliveTimes.single()
        assertEquals("10001", alive["userId"].asString)
        assertEquals(180, alive["second"].asInt)
        val post = Robolectric.buildActivity(PostDetailActivity::class.java, Intent(app, PostDetailActivity::class.java).putExtra("id", 2)).setup()
        Thread.sleep(1000)
        post.pause().stop().destroy()
        waitFor("the read time") { server.store().diaryReads.any { it.has("length") } }
        val read = server.store().diaryReads.single { it.has("length") }
        assertEquals(2, read["id"].asInt)
        assertEquals("10001", read["userId"].asString)
        assertTrue(read["length"].asLong >= 1)
    }

    // A home tool's page opens with the user's token, and its script's bridge opens the sign-in.
    @Test
    fun webPageGetsTheTokenAndItsBridgeOpensSignIn() {
        savedUser("10001")
        val main = main()
        val tools = main.findViewById<View>(R.id.viewTools).find(RecyclerView::class.java)!!
        waitFor("the tool's picture") { tools.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.iv)?.let { loaded(it) } == true }
        tap(tools.findViewHolderForAdapterPosition(2)!!.itemView)
        val web = opened(WebActivity::class.java)
        val page = web.window.decorView.find(WebView::class.java)!!
        assertEquals(System.getProperty("api.host") + "h5/ivf-guide.html?token=seed-token-10001", shadowOf(page).lastLoadedUrl)
        val bridge = shadowOf(page).getJavascriptInterface("app")
        bridge.javaClass.getMethod("jumpIntegral").apply { isAccessible = true }.invoke(bridge)
        opened(SignInActivity::class.java)
    }
}
