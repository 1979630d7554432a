package com.galdevex.client

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdevex.client.base.ClientApplication
import com.selvenor.utils.ActivityUtils
import com.selvenor.utils.triggerLastTime
import com.galdevex.server.BackendServer
import com.galdevex.server.Store
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Path
import java.time.Duration

/**
 * Set-up of the start tests: the backend stand-in on a free loopback port, the settings the app
 * reads (api.host, oss.endpoint, oss.sts, im.appid), what the phone kept from an earlier run, and
 * the screens the app opens.
 */
abstract class StartSetup {
    lateinit var server: BackendServer
    val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    @Before
    fun startServer() {
        server = BackendServer(Store.load(Path.of("stubs/server/data.json")))
        val host = "http://127.0.0.1:${server.start(0)}"
        System.setProperty("api.host", "$host/")
        System.setProperty("oss.endpoint", host)
        System.setProperty("oss.sts", "$host/gateway/upload/oss/query/secret")
        System.setProperty("im.appid", "1400000000")
    }

    @After
    fun stopServer() {
        // The activity stack and the IM login are process-wide, and outlive each test's application.
        ActivityUtils.instance.clearActivity()
        app.logoutIM()
        server.stop()
    }

    /**
     * Saved state of an earlier run. With consent or a login, the Application sets up IM and push,
     * as its onCreate does when it finds them.
     */
    fun saved(token: String? = null, agree: Boolean = false) {
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("token", token ?: "").putBoolean("agree", agree).commit()
        if (agree || token != null) app.initAfterAgree()
    }

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** The phone is turned: the system destroys the launched activity and makes it anew from its saved state. */
    fun <T : Activity> T.turned(): T {
        val controller = controllers.remove(this)!!.recreate()
        @Suppress("UNCHECKED_CAST")
        return (controller.get() as T).also { controllers[it] = controller }
    }

    /** The launcher activity, started as the home screen starts it. */
    fun <T : Activity> launchApp(): T = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Opens the next screen the app asked for. */
    fun <T : Activity> next(): T = launch(shadowOf(app).nextStartedActivity ?: error("no screen started"))

    /** Runs the block with the place known to the phone and the location granted, then forgets the place. */
    fun atPlace(latitude: String, longitude: String, block: () -> Unit) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty("location.latitude", latitude)
        System.setProperty("location.longitude", longitude)
        try {
            block()
        } finally {
            System.clearProperty("location.latitude")
            System.clearProperty("location.longitude")
        }
    }

    /** Runs the main thread for the time given, as the clock on a phone would pass it. */
    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main thread (answers from the server come back to it) until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Runs the main thread until the texts under the view stay the same for half a second. */
    fun settle(view: View) {
        var last = texts(view)
        var same = 0
        waitFor("the screen to settle") {
            val now = texts(view)
            same = if (now == last) same + 1 else 0
            last = now
            same >= 50
        }
    }

    /**
     * Taps the view as the user does: it is shown, with a size, and a word or picture shows on it
     * (its own, or the label under a click area laid over it). The app's views take one tap in
     * half a second of the wall clock (clickWithTrigger).
     */
    fun tap(view: View) {
        pass(1)
        check(view.isShown && view.width > 0 && view.height > 0) { "$view is not shown with a size" }
        val area = onScreen(view)
        check(drawn(view.rootView).any { area.contains(it.centerX(), it.centerY()) }) { "$view has no word or picture" }
        Thread.sleep(maxOf(0, view.triggerLastTime + 500 - System.currentTimeMillis()))
        view.performClick()
        pass(1)
    }

    fun Activity.tap(id: Int) = tap(findViewById<View>(id))

    /** Where the view is on the screen. */
    fun onScreen(view: View) = IntArray(2).let {
        view.getLocationOnScreen(it)
        Rect(it[0], it[1], it[0] + view.width, it[1] + view.height)
    }

    /** Where the shown words and pictures under the view are on the screen. */
    private fun drawn(view: View): List<Rect> = when {
        !view.isShown -> emptyList()
        view is TextView && (view.text.isNotBlank() || !view.hint.isNullOrBlank() || view.compoundDrawables.any { it != null }) -> listOf(onScreen(view))
        view is ImageView && view.drawable != null -> listOf(onScreen(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { drawn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether the picture the app asked Glide for is in the view. */
    fun loaded(view: View) = view.getTag(com.example.dandanbase.R.id.glideLoadState) == 1

    /** The texts of the visible text views under the view, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A user of the stand-in's store as the phone keeps it after a login: the token and the user. */
    fun savedUser(userId: String) {
        val user = server.store().userById(userId)
        app.userInfoJsonStr = com.google.gson.Gson().toJson(user.toBean())
        saved(token = user.token)
        // Read in, as a running app has it.
        androidx.lifecycle.ViewModelProvider(app)[com.galdevex.client.viewmodel.AppViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps the screen's 获取验证码; the stand-in has no SMS gateway and prints the code it sent. The
     * user types it once the countdown shows in place of the button, so the app has the answer.
     */
    fun smsCode(phone: String, screen: Activity): String {
        val console = System.out
        val printed = java.io.ByteArrayOutputStream()
        System.setOut(java.io.PrintStream(printed, true, "UTF-8"))
        val sent = Regex("$phone \\(type \\d\\): (\\d{6})")
        val button = screen.findViewById<View>(R.id.btnGet)
        try {
            tap(button)
            waitFor("the SMS code") { sent.containsMatchIn(printed.toString("UTF-8")) }
        } finally {
            System.setOut(console)
        }
        waitFor("the countdown") { !button.isShown }
        return sent.find(printed.toString("UTF-8"))!!.groupValues[1]
    }

    /** WeChat's answer to a sign-in request: the app's WXEntryActivity gets it as the WeChat app sends it. */
    fun weChatAnswers(code: String) {
        val answer = android.os.Bundle()
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply { errCode = 0; this.code = code }.toBundle(answer)
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        check(com.tencent.mm.opensdk.channel.MMessageActV2.send(app, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = answer
        }))
        launch<Activity>(generateSequence { shadowOf(app).nextStartedActivity }.last())
    }
}
