package com.galdevex.client

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start"): `mvn -B test -Dtest=StartApp`. Its name is outside
 * surefire's test patterns, so a plain `mvn test` leaves it out. A first start on a phone: the
 * splash with the privacy agreement (agreed), its countdown, then the main screen on the home tab,
 * its texts printed and a screenshot saved in target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : StartSetup() {

    @Test
    fun start() {
        println("后端替身: " + System.getProperty("api.host"))
        val splash = launchApp<SplashActivity>()
        val agreement = splash.supportFragmentManager.findFragmentByTag("agreement") as CommonDialog
        show("启动页 · 隐私协议", agreement.dialog!!.window!!.decorView)
        tap(agreement.dialog!!.findViewById<View>(R.id.btn2))
        show("启动页 · 倒计时", splash.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val main = next<MainActivity>()
        settle(main.window.decorView)
        show("主页 · 首页", main.window.decorView)
        println("截图: " + screenshot(main.window.decorView, "start.png").absolutePath)
    }

    private fun show(title: String, view: View) {
        println("== $title ==")
        texts(view).forEach { println("  $it") }
    }

    private fun screenshot(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots", name)
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
