/*
 * Robolectric tests of the hospital and institution detail page, opened with a type and an id as
 * extras. Each test waits until the page shows the names and texts it expects, then drives the
 * page through taps, turns and lifecycle steps. It checks the records that land in
 * `server.store()`: likes, collections, reviews, consultations and the time spent on the page. It
 * also checks the screens and dialogs the page opens: activity detail, share dialog, map
 * navigation sheet, partner list and service list. One test sets location system properties, and
 * `forgetLocation` clears them after every test.
 */
package com.galdevex.client

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.galdevex.client.ui.activity.DetailActivity
import com.galdevex.client.ui.dialog.CutShareDialog
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.hospital.CooperationActivity
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.ui.main.hospital.MoreServiceActivity
import com.galdevex.server.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HospitalDetailTest : StartSetup() {

    /** The extras a hospital list passes: type 0 a hospital, 1 an institution, and the id. */
    private fun detail(type: Int, id: String) =
        Intent(app, HospitalDetailActivity::class.java).putExtra("type", type).putExtra("id", id)

    /**
     * Returns the page only once `name` is among its shown texts and the views have settled, so
     * the caller's lookups and taps find loaded data rather than an empty layout.
     */
    private fun open(type: Int, id: String, name: String): HospitalDetailActivity {
        val page = launch<HospitalDetailActivity>(detail(type, id))
        waitFor("the detail of $name") { texts(page.window.decorView).contains(name) }
        settle(page.window.decorView)
        return page
    }

    /**
     * Depth-first: the first TextView found in child order gives the result, e.g. an ImageView
     * then a TextView "OK" gives "OK"; a null view or a subtree with no TextView gives null.
     */
    private fun firstText(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> view.children.firstNotNullOfOrNull { firstText(it) }
        else -> null
    }

    /** The text of the last toast: a plain one, or one with a view of its own (ToastUtils). */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.ifEmpty { null } ?: firstText(ShadowToast.getLatestToast()?.view)

    /**
     * Only one test sets these properties; clearing them after each test keeps that position from
     * leaking into later tests.
     */
    @After
    fun forgetLocation() {
        System.clearProperty("location.latitude")
        System.clearProperty("location.longitude")
    }

    // The page shows the institution's data, with the distance from where the
    // phone is; leaving it reports the time spent through MainActivity.
    @Test
    fun detailShowsItsDataAndReportsTheDwellTime() {
        saved(token = "seed-token-10001")
        System.setProperty("location.latitude", "31.20")
        // The "3.5km" expected below is the distance from this position to the institution.
        System.setProperty("location.longitude", "121.45")
        // The location permissions are granted up front, so no permission request stands between
        // the page and its distance.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The main screen, which sends the report, was turned once: it sends it once still.
        launch<MainActivity>(Intent(app, MainActivity::class.java)).turned()
        pass(1)
        // Built through a controller rather than `launch`, so the test can later drive pause, stop
        // and destroy itself and make the page report how long it was open.
        val controller = Robolectric.buildActivity(HospitalDetailActivity::class.java, detail(1, "1")).setup()
        val page = controller.get()
        waitFor("the partners") { texts(page.window.decorView).contains("上海仁和生殖医学中心") }
        settle(page.window.decorView)
        val shown = texts(page.window.decorView)
        for (text in listOf("机构详情", "安心生殖中心", "上海市静安区南京西路1000号", "3.5km", "机构介绍",
                "提供试管婴儿全程陪诊与冻卵服务。", "试管婴儿", "￥5.0", "共1条评论", "陪诊服务周到，预约很方便。", "2026/12/05")) {
            // The message carries the whole list of shown texts, so a failure shows what the page
            // did show instead.
            assertTrue("$text in $shown", shown.contains(text))
        }
        // The running activity (优惠活动) shows as its picture, which opens it.
        val act = page.findViewById<View>(R.id.activity_img)
        waitFor("the activity's picture") { loaded(act) }
        tap(act)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name to "1", opened.component!!.className to opened.getStringExtra("id"))
        // A full wall-clock second passes on the page before it is left, which the `times >= 1`
        // check at the end relies on.
        Thread.sleep(1000)
        page.tap(R.id.btnBack)
        controller.pause().stop().destroy()
        waitFor("the dwell time report") { server.store().institutionTimes.isNotEmpty() }
        settle(page.window.decorView)
        // `single()` fails on zero or several reports, so this also checks that the turned main
        // screen sent the report only once.
        val report = server.store().institutionTimes.single()
        assertEquals("1", Store.str(report, "institutionId"))
        assertEquals("10001", Store.str(report, "userId"))
        assertTrue(report.get("times").asLong >= 1)
    }

    @Test
    fun likeAndCollectCountAndReachTheServer() {
        saved(token = "seed-token-10001")
        val page = open(0, "101", "杭州安康生殖医院")
        val like = page.findViewById<TextView>(R.id.like)
        val collect = page.findViewById<TextView>(R.id.collect)
        // The counts are read from the page rather than fixed, so the check holds whatever the
        // seed data holds; e.g. 12 likes become 13 after the tap.
        val likes = like.text.toString().toInt()
        val collects = collect.text.toString().toInt()
        page.tap(R.id.like)
        waitFor("the like") { like.text.toString() == "${likes + 1}" }
        page.tap(R.id.collect)
        waitFor("the collection") { collect.text.toString() == "${collects + 1}" }
        assertTrue(server.store().praises.any { Store.str(it, "userId") == "10001" && Store.str(it, "targetId") == "101" })
        assertTrue(server.store().collects.any { Store.str(it, "userId") == "10001" && Store.str(it, "targetId") == "101" })
        // A second tap takes the like back, so the count returns to where it started (13 back to
        // 12).
        page.tap(R.id.like)
        waitFor("the like taken back") { like.text.toString() == "$likes" }
    }

    @Test
    fun reviewsShowAndANewOneIsPosted() {
        saved(token = "seed-token-10001")
        val page = open(0, "101", "杭州安康生殖医院")
        val shown = texts(page.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("共1条评论", "医生很耐心，检查流程讲得很清楚。", "2026/12/01")))
        // The large offset is clamped by ScrollView to its bottom, which brings the comment entry
        // into view before the tap.
        page.findViewById<View>(R.id.scrollView).scrollTo(0, 100_000)
        page.tap(R.id.viewComment)
        // The phone is turned with the dialog open: the page and its dialog come back.
        val turned = page.turned()
        // The fragment is looked up on the turned activity, so this is the dialog restored after
        // the turn and not the one opened before it.
        val dialog = (turned.supportFragmentManager.findFragmentByTag("comment") as DialogFragment).requireDialog()
        dialog.findViewById<EditText>(R.id.tvInput).setText("环境很好")
        tap(dialog.findViewById<View>(R.id.btnPublish))
        waitFor("the new review") { texts(turned.window.decorView).contains("环境很好") }
        // Posting lifts the count from the one seeded review to two.
        assertTrue(texts(turned.window.decorView).containsAll(listOf("共2条评论", "刚刚")))
        assertTrue(server.store().appraisals.any { Store.str(it, "content") == "环境很好" && Store.str(it, "userId") == "10001" })
    }

    @Test
    fun freeConsultationNeedsANameAndReachesTheServer() {
        saved(token = "seed-token-10001")
        val page = open(1, "2", "杭州优孕健康咨询中心")
        // The size before the submits is kept, so the checks below count only the rows this test
        // adds.
        val before = server.store().consults.size
        // The whole form shows: its group leaves it the height it takes.
        val form = page.findViewById<View>(R.id.consult_view)
        val shown = form.height
        // The form is measured with its laid-out width and no height limit; if its parent gave it
        // less height than this, the form was cut off.
        form.measure(View.MeasureSpec.makeMeasureSpec(form.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertTrue("$shown < ${form.measuredHeight}", shown >= form.measuredHeight)
        // `measure` overwrote the form's measured size, so a new layout pass is requested.
        form.requestLayout()
        page.findViewById<EditText>(R.id.consult_phone).setText("13800000001")
        page.findViewById<EditText>(R.id.edtAge).setText("30")
        // Phone and age are filled in but the name is left empty: the submit must raise the name
        // toast and add nothing to the store.
        page.tap(R.id.submit)
        assertEquals("请输入姓名", toast())
        assertEquals(before, server.store().consults.size)
        page.findViewById<EditText>(R.id.consult_name).setText("李女士")
        page.tap(R.id.submit)
        waitFor("the consultation") { server.store().consults.size == before + 1 }
        val consult = server.store().consults.last()
        assertEquals(listOf("2", "李女士", "13800000001", "30"), listOf("institutionId", "name", "phone", "age").map { Store.str(consult, it) })
        // The answer dialog must show exactly these two texts, in this order.
        waitFor("the answer") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) } == listOf("操作成功", "确定") }
    }

    // The dialog shows the page's picture from its file (see ImageDecoderFileShadow).
    @Test
    @Config(shadows = [ImageDecoderFileShadow::class])
    fun shareDialogSavesThePageAsAnImage() {
        saved(agree = true)
        val page = open(1, "1", "安心生殖中心")
        page.tap(R.id.forward)
        waitFor("the share dialog") { page.supportFragmentManager.findFragmentByTag("cutShareDialog") != null }
        val dialog = page.supportFragmentManager.findFragmentByTag("cutShareDialog") as CutShareDialog
        tap(dialog.requireView().findViewById<View>(R.id.save))
        assertEquals("图片已保存", toast())
        // Saving must make exactly one insert, into the shared images collection of MediaStore.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.single().uri)
        // Turned with the dialog open, the page comes back and the dialog, which kept no picture, closes.
        page.tap(R.id.forward)
        waitFor("the share dialog") { page.supportFragmentManager.findFragmentByTag("cutShareDialog") != null }
        // Turning the phone with the dialog open again must close the restored dialog while the
        // page itself comes back.
        val turned = page.turned()
        waitFor("the dialog to close") { turned.supportFragmentManager.findFragmentByTag("cutShareDialog") == null }
        assertTrue(texts(turned.window.decorView).contains("安心生殖中心"))
    }

    @Test
    fun navigationSheetOpensTheMapApp() {
        // Only this map package is installed, so the Baidu choice below gets the not-installed
        // toast and the Amap choice starts that app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        val page = open(0, "103", "上海仁和生殖医学中心")
        page.tap(R.id.location)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf("高德地图", "百度地图", "取消")))
        tap(sheet.findViewById<View>(R.id.tv_baidu))
        assertEquals("您尚未安装百度地图", toast())
        // The sheet opens again only 800 ms (wall clock) after the last time.
        Thread.sleep(800)
        page.tap(R.id.location)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_amap))
        val map = shadowOf(app).nextStartedActivity
        assertEquals("com.autonavi.minimap", map.`package`)
        // The intent's data carries the hospital's address as the place name and its coordinates.
        assertTrue(map.dataString, map.dataString!!.contains("poiname=上海市徐汇区肇嘉浜路500号&lat=31.195&lon=121.45"))
    }

    @Test
    fun morePartnersListsThemAndOpensOne() {
        val page = open(1, "1", "安心生殖中心")
        page.tap(R.id.more)
        val partners = next<CooperationActivity>()
        waitFor("the partners") { texts(partners.window.decorView).containsAll(listOf("合作医院", "上海仁和生殖医学中心", "杭州安康生殖医院")) }
        // The tapped row is the first one in the partner list whose texts include the hospital's
        // name.
        tap(partners.findViewById<ViewGroup>(R.id.recycler).children.first { "杭州安康生殖医院" in texts(it) })
        val opened = shadowOf(app).nextStartedActivity
        // Type 0 marks the opened partner as a hospital, with id 101.
        assertEquals(0 to "101", opened.getIntExtra("type", -1) to opened.getStringExtra("id"))
    }

    @Test
    fun morePricesListsEveryService() {
        val page = open(1, "1", "安心生殖中心")
        val shown = texts(page.window.decorView)
        // The detail page shows only the first two services, and the third appears only on the
        // full list.
        assertTrue(shown.containsAll(listOf("试管婴儿", "冻卵")) && "孕前检查" !in shown)
        page.tap(R.id.moreServe)
        val services = next<MoreServiceActivity>()
        waitFor("the services") {
            texts(services.window.decorView).containsAll(listOf("试管婴儿", "￥5.0", "冻卵", "￥2.5", "孕前检查", "￥0.1"))
        }
    }
}
