/*
 * Drives the app's institution screens end to end under Robolectric. A test signs in, launches a
 * screen, types and taps through it, waits for the result, and then checks the views and the
 * records the test server's store now holds. The private helpers are shared by all the tests.
 * `login` seeds the preferences from the store's user, and `open` starts a screen with int extras.
 * `tapText` and `all` walk the view tree to find what to press, and `dialog` and `toast` read
 * Robolectric's latest dialog and toast. `pick` answers the system picker, and the crop screen,
 * that a screen starts for a result. The assertions expect the store to begin with given balances,
 * bids, activities and records.
 */
package com.galdevex.client

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galdevex.client.ui.activity.PublishActivity
import com.galdevex.client.ui.activity.history.HistoryActivity
import com.galdevex.client.ui.activity.bid.ActDetailActivity
import com.galdevex.client.ui.activity.manager.ManagerActivity
import com.galdevex.client.ui.asset.RechargeActivity
import com.galdevex.client.ui.asset.record.AssetRecordActivity
import com.galdevex.client.ui.institution.InstitutionsInActivity
import com.galdevex.client.ui.institution.InstitutionsInStateActivity
import com.galdevex.client.ui.contact.ExclusiveActivity
import com.galdevex.client.ui.main.mine.BidActivity
import com.galdevex.client.ui.statistics.act.ActStatisticsActivity
import com.galdevex.client.ui.statistics.clue.ClueActivity
import com.galdevex.client.ui.statistics.clue.ClueMoreActivity
import com.galdevex.client.widget.ChartView
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The institution side, as the institution account 13900000002 (role 1) uses it, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
class InstitutionTest : StartSetup() {

    /** A logged-in phone: the token and the user info a sign-in kept. */
    private fun login(token: String = "seed-token-10002") {
        // The user JSON is built from the store's record for the same token, so the saved user
        // matches the account the server answers for.
        val user = Gson().toJson(server.store().userByToken(token).toBean())
        // `commit()` writes synchronously, so the preference is stored before any screen launched
        // afterwards reads it.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("user", user).commit()
        saved(token = token)
        pass(1)
    }

    /**
     * Only Int extras are supported. Each pair becomes `putExtra(key, value)`, as in `"type" to 1`
     * in the exclusive-info test.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Int>): T =
        launch(Intent(app, cls).apply { extras.forEach { putExtra(it.first, it.second) } })

    /**
     * The decor view, so searches cover the toolbar as well as the content.
     */
    private fun Activity.root(): View = window.decorView

    /**
     * The screen counts as loading while a fragment tagged "loading" is attached. The recharge
     * waits combine this with the store's order count, so the next step runs only after the
     * request's progress fragment is gone.
     */
    private fun AppCompatActivity.loading() = supportFragmentManager.findFragmentByTag("loading") != null

    /**
     * The cast fails at once if the id names a view that is not an `EditText`, instead of typing
     * nowhere.
     */
    private fun type(view: View, text: String) = (view as EditText).setText(text)

    /** Taps the view that shows the text (or the nearest clickable one around it). */
    private fun tapText(root: View, text: String) {
        // Only shown `TextView`s whose whole text equals the string match, and the first in
        // depth-first order wins. A missing text fails with every text on screen in the message.
        var view: View? = all(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
            ?: error("no \"$text\" in ${texts(root)}")
        // Labels often sit inside a clickable row, so the walk climbs parents until one has a
        // click listener. If none has one, `view` ends as null and the error below is raised.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        tap(view ?: error("\"$text\" cannot be tapped"))
    }

    /**
     * Lazy, depth-first and pre-order: the view itself, then each child's subtree in child order.
     * `firstOrNull` therefore stops at the first match without walking the rest.
     */
    private fun all(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * The same pattern as the `createdTime` fields of the store's entries. The tests use it to
     * stamp entries as made now.
     */
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** A stored entry of the stand-in (a sign-up or consultation made by a user). */
    private fun entry(vararg fields: String) = JsonObject().apply { fields.toList().chunked(2).forEach { addProperty(it[0], it[1]) } }

    /**
     * The latest dialog Robolectric saw, which may already be closed. After a dialog is dismissed,
     * this still returns it.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * The text of the latest toast only, or null if none was shown. A later toast replaces an
     * earlier one, so the waits compare against exact text.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * The wait is labeled by the quoted text, so a timeout names what never appeared.
     */
    private fun waitForText(root: View, text: String) = waitFor("\"$text\"") { text in texts(root) }

    /** A picture in the phone's files, as the system picker hands it over. */
    private fun picture(name: String): File = File(app.filesDir, name).apply {
        // A 40×30 ARGB bitmap written as PNG gives a small, decodable image for the picker and the
        // cropper. PNG ignores the quality argument of 100.
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Answers the system picker the screen opened with the file, and crops it when the app asks. */
    private fun pick(screen: AppCompatActivity, file: File, crop: Boolean) {
        // `nextStartedActivityForResult` removes the request from the shadow's queue, so every
        // pick needs a new request from the screen. Null means the tap opened nothing.
        val pick = shadowOf(screen).nextStartedActivityForResult ?: error("no picker opened")
        // Sends `RESULT_OK` and the file's URI back under the original request's intent, so the
        // screen can match the result to its request.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        if (crop) {
            // `peek` does not consume the request, so the wait only sees that the crop was asked
            // for. The next line takes it.
            waitFor("the crop screen") { shadowOf(screen).peekNextStartedActivityForResult() != null }
            val request = shadowOf(screen).nextStartedActivityForResult
            // The crop screen is built from the app's own crop request and its done label is
            // tapped. Its result code and intent are then handed back to the form, as if the crop
            // screen had returned.
            val cropper = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
            tapText(cropper.root(), "完成")
            // The result is read only once the cropper is finishing, when its result code and
            // intent are set.
            waitFor("the crop") { cropper.isFinishing }
            shadowOf(screen).receiveResult(request.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        }
    }

    /**
     * An account other than the listed institution fills in the application. The commit is first
     * refused for a missing photo, and the store stays empty. Then all five photos are picked and
     * cropped, and the region picker is closed once without a choice, then reopened to pick a
     * city. A successful commit finishes the form and opens the review-state screen.
     */
    @Test
    fun listingApplicationRefusesAMissingPhotoThenIsSentAndShowsItsReviewState() {
        // An ordinary account applies: the institution account is listed already.
        login("seed-token-10003")
        val firstForm = open(InstitutionsInActivity::class.java)
        type(firstForm.findViewById(R.id.edit_ins_name), "李经理")
        type(firstForm.findViewById(R.id.edit_ins_phone), "13700000007")
        type(firstForm.findViewById(R.id.edit_ins_email), "li@clinic.example")
        // Turned with the region picker open, the form comes back with what was typed, and the
        // picker, which kept no list, is closed.
        tap(firstForm.findViewById(R.id.ins_select_address))
        waitFor("the city list") { "浙江省" in texts(dialog()) }
        // From here on the test uses the screen `turned()` returns, and `firstForm` is no longer
        // touched.
        val form = firstForm.turned()
        tap(dialog().findViewById(R.id.close))
        assertEquals("李经理", form.findViewById<TextView>(R.id.edit_ins_name).text.toString())
        tap(form.findViewById(R.id.commit))
        // With no photo picked, the refusal names the first required one: the contact's ID front.
        // The empty store shows nothing was sent.
        assertEquals("请选择上传机构联系人身份证正面", toast())
        assertTrue(server.store().institutionApplications.isEmpty())

        // Each pair is the frame to tap and the image view whose `pictureSelectedPath` tag is set
        // once that photo is done.
        val photos = listOf(R.id.ins_idCard_root_front to R.id.ins_idCard_front, R.id.ins_idCard_root_reverse to R.id.ins_idCard_reverse,
            R.id.legal_idCard_root_front to R.id.legal_idCard_front, R.id.legal_idCard_root_reverse to R.id.legal_idCard_reverse,
            R.id.ins_root_business_license to R.id.ins_business_license)
        for ((i, ids) in photos.withIndex()) {
            tap(form.findViewById(ids.first))
            // Each pick gets its own file, `photo0.png` through `photo4.png`.
            pick(form, picture("photo$i.png"), crop = true)
            // The next photo is tapped only after this one's tag is set.
            waitFor("upload $i") { form.findViewById<View>(ids.second).getTag(R.id.pictureSelectedPath) != null }
        }
        type(form.findViewById(R.id.legal_edit_name), "张院长")
        type(form.findViewById(R.id.legal_edit_phone), "13700000008")
        type(form.findViewById(R.id.ins_edit_name), "康宁生殖中心")
        tap(form.findViewById(R.id.ins_select_address))
        waitFor("the city list") { "浙江省" in texts(dialog()) }
        tap(dialog().findViewById(R.id.close))
        // Closing without a choice leaves the picker not showing. `getLatestDialog` still returns
        // it, which is why `isShowing` is checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        tap(form.findViewById(R.id.ins_select_address))
        waitFor("the city list") { "浙江省" in texts(dialog()) }
        tapText(dialog(), "宁波市")
        type(form.findViewById(R.id.ins_edit_address), "中山路1号")
        tap(form.findViewById(R.id.commit))
        // The form finishing marks a successful commit.
        waitFor("the review state") { form.isFinishing }

        val sent = server.store().institutionApplications.single()
        for (key in listOf("contactFrontFaceCard", "contactReverseCard", "legalFrontFaceCard", "legalReverseCard", "businessLicense")) {
            // Each of the five photo fields must hold a path starting with "upload/", so the
            // uploaded paths were sent rather than the local files.
            assertTrue(key, sent.get(key).asString.startsWith("upload/"))
        }
        assertEquals("宁波市", sent.get("city").asString)
        val state = next<InstitutionsInStateActivity>()
        // The first two texts on the state screen are the message and its button.
        assertEquals(listOf("入驻申请已提交，审核中", "确定"), texts(state.root()).take(2))
    }

    /**
     * The bid screen first shows rank 1, an own bid of 500 and a balance of 3700. An empty amount
     * is refused. 5000, more than the 3700 balance, is refused with the recharge toast. 250 drops
     * the rank to 2 while the balance stays at 3700.
     */
    @Test
    fun bidRefusesAnEmptyOrUncoveredAmountAndMovesTheRanking() {
        login()
        val bid = open(BidActivity::class.java)
        // Reads rank, own bid and balance as shown, so the comparisons include the unit.
        fun place() = listOf(R.id.tvMineRanking, R.id.tvMineBidMoney, R.id.tvMineAssetMoney).map { bid.findViewById<TextView>(it).text.toString() }
        // Waiting for a listed institution's name makes sure the ranking has loaded before
        // `place()` is read.
        waitForText(bid.root(), "安心生殖中心")
        assertEquals(listOf("1", "500元", "3700元"), place())
        tap(bid.findViewById(R.id.tvConfirm))
        // Checked without a wait: the empty amount is rejected at once.
        assertEquals("请输入出价金额", toast())
        type(bid.findViewById(R.id.edtMoney), "5000")
        tap(bid.findViewById(R.id.tvConfirm))
        waitFor("the refusal") { toast() == "余额不足，请先充值" }
        type(bid.findViewById(R.id.edtMoney), "250")
        tap(bid.findViewById(R.id.tvConfirm))
        waitFor("the new place") { place() == listOf("2", "250元", "3700元") }
        // The store's bid for hospital "1" is now 250, not 500 + 250, so the new bid replaced the
        // old one.
        assertEquals(250, server.store().hospital("1").bidAmount)
    }

    /**
     * A first WeChat order of 100 stays unpaid in the store, so the query made on resume shows the
     * unknown-result failure. A second order, marked paid in the store before resume, raises the
     * balance from 3700 to 3800.
     */
    @Test
    fun weChatRechargeEndsUnpaidWithTheAppsMessageAndAPaidOneRaisesTheBalance() {
        login()
        // The controller is kept so that `pause()` and `resume()` can stand for leaving to pay and
        // coming back.
        val controller = Robolectric.buildActivity(RechargeActivity::class.java).setup()
        val recharge = controller.get()
        waitForText(recharge.root(), "3700")
        tap(recharge.findViewById(R.id.tvPayType))
        tap(recharge.findViewById(R.id.radioWXPay))
        type(recharge.findViewById(R.id.edtMoney), "100")
        tap(recharge.findViewById(R.id.btnConfirm))
        // The store already holds one recharge, so a size of 2 means this order was made. The
        // loading check waits for the request to end.
        waitFor("the order") { server.store().recharges.size == 2 && !recharge.loading() }
        // Back from WeChat, the app asks the order's state.
        controller.pause().resume()
        waitFor("the payment result") { toast() == "支付失败：支付结果未知" }
        val order = server.store().recharges.last()
        // The order holds the amount of 100 and is not paid; each field is read as a string.
        assertEquals(listOf("100", "0", "false"), listOf("amount", "type", "paid").map { order.get(it).asString })

        // The second confirm reuses the chosen pay type and the typed amount.
        tap(recharge.findViewById(R.id.btnConfirm))
        waitFor("the second order") { server.store().recharges.size == 3 && !recharge.loading() }
        // Marking the newest order paid in the store is what the next state query reads.
        server.store().recharges.last().addProperty("paid", true)
        controller.pause().resume()
        // 3700 + 100 = 3800.
        waitFor("the new balance") { "3800" in texts(recharge.root()) }
        assertEquals("支付成功", toast())
    }

    /**
     * The first tab lists a +5000 recharge, and the second lists deductions. The sign-up filter
     * hides the consultation deduction and keeps the activity sign-up one.
     */
    @Test
    fun recordsShowRechargesAndDeductionsFilteredByKind() {
        login()
        val records = open(AssetRecordActivity::class.java)
        waitForText(records.root(), "+5000")
        // The tab is tapped through its view, as a user would tap it.
        tap(records.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        waitForText(records.root(), "客户咨询-唐女士")
        tapText(records.root(), "筛选")
        tapText(dialog(), "客户报名")
        tapText(dialog(), "确定")
        waitFor("the filtered records") { "客户咨询-唐女士" !in texts(records.root()) }
        assertTrue("活动报名-免费孕前检查（限量）" in texts(records.root()))
    }

    /**
     * Each radio button shows the activities of one state. The last state has none, so it shows
     * the empty text and none of the three titles.
     */
    @Test
    fun activitiesAreListedByStateAndLeadToTheirStatistics() {
        login()
        val manager = open(ManagerActivity::class.java)
        waitForText(manager.root(), "冻卵知识讲座")
        tap(manager.findViewById(R.id.radio1))
        waitForText(manager.root(), "免费孕前检查（限量）")
        tap(manager.findViewById(R.id.radio2))
        waitForText(manager.root(), "AMH检测体验")
        tap(manager.findViewById(R.id.radio3))
        waitForText(manager.root(), "暂无数据")
        assertTrue(listOf("冻卵知识讲座", "免费孕前检查（限量）", "AMH检测体验").none { it in texts(manager.root()) })
        tap(manager.findViewById(R.id.toolbarStatistical))
        // The statistics screen must be the next screen started.
        next<ActStatisticsActivity>()
    }

    /**
     * A sign-up's remark is saved to the store's only registration. Taking the activity offline
     * finishes the manager screen. Then, from the second state's list, its detail screen brings
     * the activity back online.
     */
    @Test
    fun signUpTakesARemarkAndTheActivityGoesOfflineAndBackOnline() {
        login()
        val manager = open(ManagerActivity::class.java)
        tap(manager.findViewById(R.id.radio1))
        waitForText(manager.root(), "13600000003")
        tapText(manager.root(), "机构备注")
        type(dialog().findViewById(R.id.et_remark), "已电话确认")
        tapText(dialog(), "确定")
        waitForText(manager.root(), "已电话确认")
        assertEquals("已电话确认", server.store().registrations.single().get("institutionRemark").asString)
        tapText(manager.root(), "活动下线")
        tapText(dialog(), "确定")
        waitFor("the activity off line") { manager.isFinishing }
        assertTrue(server.store().activity("1").offline)

        // A new manager screen is opened, since the first one finished.
        val again = open(ManagerActivity::class.java)
        tap(again.findViewById(R.id.radio2))
        waitForText(again.root(), "免费孕前检查（限量）")
        tapText(again.root(), "免费孕前检查（限量）")
        val detail = next<ActDetailActivity>()
        waitForText(detail.root(), "重新上线")
        tapText(detail.root(), "重新上线")
        tapText(dialog(), "确定")
        waitFor("the activity on line") { detail.isFinishing }
        assertFalse(server.store().activity("1").offline)
    }

    /**
     * A poster picked without a crop and a 4096-byte clip are uploaded. The start time is kept at
     * its default, and the end is moved a year on. The published record's picture and video key
     * are then checked, and the video is downloaded again from its URL.
     */
    @Test
    fun publishedActivityCarriesItsImageAndTheVideoUploadedToOss() {
        login()
        val publish = open(PublishActivity::class.java)
        waitForText(publish.root(), "当前余额: 3700元")
        // A past activity is copied from the history the toolbar opens.
        tap(publish.findViewById(R.id.tvBarRight))
        // The history screen is only checked as started. The test stays on the publish screen and
        // fills it in itself.
        assertEquals(HistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val photos = publish.findViewById<RecyclerView>(R.id.recycler)
        // The photo list starts with the one child tapped here. It has two children once the
        // picture is added.
        tap(photos.getChildAt(0))
        pick(publish, picture("poster.png"), crop = false)
        waitFor("the picture") { photos.childCount == 2 }
        tap(publish.findViewById(R.id.add_video))
        // The bytes run 0, 1, 2 … and wrap at 256, so the download can be compared byte for byte.
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        pick(publish, clip, crop = false)
        waitFor("the video upload") { publish.videoPath != null }
        type(publish.findViewById(R.id.edit_title), "试管知识讲座")
        type(publish.findViewById(R.id.edit_rule), "每人限报一次")
        type(publish.findViewById(R.id.edit_intro), "专家现场答疑")
        tap(publish.findViewById(R.id.start_time))
        // The start time is accepted as the picker offers it.
        tapText(dialog(), "确定")
        tap(publish.findViewById(R.id.end_time))
        // The end a year on: a tap below the middle of the year wheel turns it one row.
        val year = all(dialog()).first { it is WheelView }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // `DOWN` then `UP` at the same point, centred horizontally and one pixel above the
            // bottom edge, makes a tap.
            year.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, year.width / 2f, year.height - 1f, 0))
        }
        pass(1)
        tapText(dialog(), "确定")
        type(publish.findViewById(R.id.ceiling_person), "20")
        type(publish.findViewById(R.id.offer_price), "100")
        tap(publish.findViewById(R.id.confirm))
        waitFor("the activity published") { publish.isFinishing }

        val added = server.store().activities.last()
        assertEquals("试管知识讲座", added.title)
        // For example `upload/123.png`: "upload/", then digits, then an extension.
        assertTrue(added.picture.matches(Regex("upload/\\d+\\.\\w+")))
        // The video URL is the `oss.endpoint` system property, then "/example-bucket/", then the
        // stored video key.
        assertEquals(System.getProperty("oss.endpoint") + "/example-bucket/" + added.video, publish.videoPath)
        // Reading the URL fetches the stored object, which must equal the clip byte for byte.
        assertArrayEquals(clip.readBytes(), URL(publish.videoPath).readBytes())
    }

    /**
     * A registration stamped now is added to activity 1. The statistics screen counts it as
     * today's one sign-up and shows its phone. The chart tab draws the month so far.
     */
    @Test
    fun signUpStatisticsShowTodaysSignUpsAndTheMonthsChart() {
        login()
        val now = LocalDateTime.now()
        server.store().registrations.add(entry("id", "2", "activityId", "1", "institutionId", "1", "userId", "10001", "name", "王女士",
            "phone", "13800000001", "age", "31", "remark", "想报名", "createdTime", now.format(time)))
        val manager = open(ManagerActivity::class.java)
        tap(manager.findViewById(R.id.toolbarStatistical))
        val stats = next<ActStatisticsActivity>()
        waitForText(stats.root(), "1人")
        assertTrue("13800000001" in texts(stats.root()))
        tap(stats.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        val chart = stats.findViewById<ChartView>(R.id.chartView)
        waitFor("the month's chart") { chart.lineData != null }
        // There is one point per day of the month so far. On the 15th, for example, there are 15
        // points, and the last one is today's count of 1.
        assertEquals(now.dayOfMonth, chart.lineData!!.size)
        assertEquals(1, chart.lineData!!.last())
    }

    /**
     * Two consultations stamped now are added for institution 1. Confirming the note dialog with
     * nothing in it stores nothing. A note with a remark and the follow-up option is stored, and
     * the status filter hides or shows the lead by that option. The user's history opens, and its
     * oldest remark shows after a scroll.
     */
    @Test
    fun leadsTakeARemarkAreFilteredByItAndOpenTheUsersHistory() {
        login()
        val now = LocalDateTime.now().format(time)
        // Ids 3 and 4, with remarks 咨询3 and 咨询4.
        for (i in 3..4) server.store().consults.add(entry("id", "$i", "institutionId", "1", "userId", "10001", "name", "王女士",
            "phone", "13800000001", "age", "31", "remark", "咨询$i", "createdTime", now))
        val clues = open(ClueActivity::class.java)
        waitForText(clues.root(), "小丹")
        assertTrue("2人" in texts(clues.root()))
        // Nothing picked and nothing written: the dialog closes and no note is made.
        tapText(clues.root(), "备注")
        tapText(dialog(), "确定")
        settle(clues.root())
        // Confirming with no option and no text must leave the store without a note.
        assertTrue(server.store().clueNotes.isEmpty())
        tapText(clues.root(), "备注")
        type(dialog().findViewById(R.id.et_remark), "周五回电")
        tapText(dialog(), "跟进中")
        tapText(dialog(), "确定")
        waitFor("the note") { server.store().clueNotes.isNotEmpty() }
        val note = server.store().clueNotes.single()
        // The note carries the user, the remark and the status the chosen option produced.
        assertEquals(listOf("10001", "周五回电", "1"), listOf("userId", "remark", "status").map { note.get(it).asString })
        tapText(clues.root(), "筛选")
        tapText(dialog(), "成功对接")
        tapText(dialog(), "确定")
        // A filter on another option hides the lead just noted.
        waitFor("the filtered leads") { "小丹" !in texts(clues.root()) }
        tapText(clues.root(), "筛选")
        tapText(dialog(), "跟进中")
        tapText(dialog(), "确定")
        waitForText(clues.root(), "小丹")
        tapText(clues.root(), "查看更多")
        val more = next<ClueMoreActivity>()
        waitForText(more.root(), "备注：咨询4")
        // The oldest remark appears only after scrolling down.
        more.findViewById<RecyclerView>(R.id.recycler).scrollBy(0, 2000)
        waitForText(more.root(), "备注：咨询冻卵费用")
    }

    /**
     * Without the "type" extra, the portal line is absent. With type 1, the institution info and
     * the portal line show. Once the call permission is granted, tapping the phone starts a dial
     * intent carrying the service number.
     */
    @Test
    fun institutionInfoShowsThePortalAndTheExclusiveServiceCalls() {
        login()
        assertTrue("网站登录入口：www.clinic-portal.example" !in texts(open(ExclusiveActivity::class.java).root()))
        val info = open(ExclusiveActivity::class.java, "type" to 1)
        assertTrue(listOf("机构资料", "网站登录入口：www.clinic-portal.example").all { it in texts(info.root()) })
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(info.findViewById(R.id.tvPhone))
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:400-000-0000", dial.action to dial.data.toString())
    }
}
