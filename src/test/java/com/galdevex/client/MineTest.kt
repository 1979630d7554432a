/*
 * Checks the mine tab and the screens it leads to for the seeded accounts 10001, 10002 and 10003,
 * each chosen by its token. The institution view is reached through 10002, and the statistics
 * screen through 10003's 旦旦达人 row. Each test first adds what it needs to the server's store, then
 * taps from the mine tab to the screen under test. It compares what that screen shows with the
 * store and, in most tests, checks what the store holds after the user acts. Entries added to the
 * store must use the user id of the token passed to mine.
 */
package com.galdevex.client

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galdevex.client.ui.care.CareAddActivity
import com.galdevex.client.ui.care.CareListActivity
import com.galdevex.client.ui.care.center.CareCenterActivity
import com.galdevex.client.ui.integral.IntegralActivity
import com.galdevex.client.ui.integral.SignInActivity
import com.galdevex.client.ui.main.mine.ConsultHistoryActivity
import com.galdevex.client.ui.main.mine.InviteActivity
import com.galdevex.client.ui.main.mine.collect.CollectListActivity
import com.galdevex.client.ui.talent.TalentActivity
import com.galdevex.client.ui.talent.TalentStatsActivity
import com.galdevex.client.widget.TalentChartView
import com.galdevex.client.widget.TalentTabView
import com.tencent.qcloud.tuicore.TUIConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MineTest : LoggedInSetup() {

    @Test
    fun mineSummaryOfAnOrdinaryUser() {
        val mine = mine("seed-token-10001")
        val shown = texts(mine)
        // The first nine texts in view order are the name, the points line, sign-in, then three
        // count and label pairs.
        assertEquals(listOf("小丹", "我的积分：15", "签到", "0", "关注", "0", "粉丝", "19", "获赞"), shown.take(9))
        assertEquals(listOf("我的收藏", "我的咨询", "我的活动", "我的发布", "机构入驻", "我的呵护", "旦旦达人"),
            rows(mine.findViewById(R.id.recycler)).map { it.single() })
        // For an ordinary user the institution menu is hidden and the publish button is shown.
        assertFalse(mine.findViewById<View>(R.id.viewInsMenu).isShown)
        assertTrue(mine.findViewById<View>(R.id.btnPublishPosts).isShown)
        // The menus start on a phone's first screen (640 dp), below the pictures above them.
        val menu = onScreen(row(mine, "我的收藏")).top
        // 640 dp is turned into pixels with the display density before it is compared with the
        // row's top on screen.
        assertTrue("$menu", menu < 640 * mine.resources.displayMetrics.density)
    }

    @Test
    fun mineSummaryOfAnInstitution() {
        val mine = mine("seed-token-10002")
        assertEquals(listOf("安心生殖中心", "我的积分：0"), texts(mine).take(2))
        // An institution gets two menu lists, recycler and recycler1, in place of the single
        // ordinary list.
        assertEquals(listOf("竞价排名", "用户咨询", "在线充值", "活动管理"), rows(mine.findViewById(R.id.recycler)).map { it.single() })
        assertEquals(listOf("我的发布", "我的收藏", "专属客服", "机构资料", "旦旦达人", "我的呵护"),
            rows(mine.findViewById(R.id.recycler1)).map { it.single() })
        assertFalse(mine.findViewById<View>(R.id.viewPosts).isShown)
    }

    @Test
    fun collectionsAreSearchedAndUncollected() {
        // Two collections of type 1, for targets 1 and 2, which the list shows as two
        // institutions.
        for (id in listOf("1", "2")) {
            server.store().collects.add(entry("userId" to "10001", "type" to "1", "targetId" to id, "createdTime" to now()))
        }
        tap(row(mine("seed-token-10001"), "我的收藏"))
        val collect = opened<CollectListActivity>()
        assertEquals(listOf("杭州优孕健康咨询中心", "安心生殖中心"), rows(collect.window.decorView).map { it.first() })
        // The search keeps only the rows whose name contains the typed text, so one of the two
        // remains.
        collect.findViewById<EditText>(R.id.edit).setText("优孕")
        tap(collect.findViewById(R.id.search))
        settle(collect.window.decorView)
        assertEquals(listOf("杭州优孕健康咨询中心"), rows(collect.window.decorView).map { it.first() })
        row(collect.window.decorView, "杭州优孕健康咨询中心").performLongClick()
        pass(1)
        // The long press asks for confirmation in the del_collect dialog; btn2 confirms.
        val confirm = dialog(collect, "del_collect")
        assertEquals("是否取消收藏?", confirm.findViewById<TextView>(R.id.tvContent).text.toString())
        tap(confirm.findViewById(R.id.btn2))
        // The uncollected row is target 2, so the wait is for that entry to leave the store.
        waitFor("the collection to go") { server.store().collects.none { it.get("targetId").asString == "2" } }
        settle(collect.window.decorView)
        assertTrue(rows(collect.window.decorView).none { "杭州优孕健康咨询中心" in it })
    }

    @Test
    fun careIsBoundByCodeRenamedAndUnbound() {
        // Giving 10003 this passphrase lets the second code find a user, while the first code
        // matches no one.
        server.store().userById("10003").carePassphrase = "246810"
        tap(row(mine("seed-token-10001"), "我的呵护"))
        val list = opened<CareListActivity>()
        // The list shows the user's own code as exactly six digits.
        assertTrue(list.findViewById<TextView>(R.id.tvCode).text.matches(Regex("我的口令:\\d{6}")))
        tap(list.findViewById(R.id.btnAdd))
        val add = opened<CareAddActivity>()
        add.findViewById<EditText>(R.id.edtName).setText("老公")
        add.findViewById<EditText>(R.id.edtCode).setText("135790")
        tap(add.findViewById(R.id.btnOK))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "口令不存在" }
        add.findViewById<EditText>(R.id.edtCode).setText("246810")
        tap(add.findViewById(R.id.btnOK))
        // A successful bind finishes the add screen, so finishing is what the test waits for.
        waitFor("the care to be added") { add.isFinishing }
        assertEquals("老公", server.store().careBinds.single { it.get("userId").asString == "10001" }.get("roleName").asString)
        // The add screen's result goes back to the list, for the request the list made.
        shadowOf(list).callOnActivityResult(shadowOf(list).nextStartedActivityForResult.requestCode, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        settle(list.window.decorView)
        tap(row(list.window.decorView, "老公").findViewById(R.id.tvEdit))
        // Edit and unbind each open a dialog tagged on the list screen; their btnOK confirms.
        val edit = dialog(list, "care_edit")
        edit.findViewById<EditText>(R.id.edtName).setText("爱人")
        tap(edit.findViewById(R.id.btnOK))
        settle(list.window.decorView)
        // Renaming in the dialog changes roleName of the same bind in the store.
        assertEquals("爱人", server.store().careBinds.single { it.get("userId").asString == "10001" }.get("roleName").asString)
        tap(row(list.window.decorView, "爱人").findViewById(R.id.tvUnbind))
        tap(dialog(list, "care_unbind").findViewById(R.id.btnOK))
        settle(list.window.decorView)
        // Unbinding removes the only bind the store held.
        assertTrue(server.store().careBinds.isEmpty())
        assertTrue(rows(list.window.decorView).none { "爱人" in it })
    }

    @Test
    fun careCentreShowsThePostsOfTheOneCaredFor() {
        server.store().careBinds.add(entry("id" to 1, "userId" to "10001", "bindUserId" to "10003", "roleName" to "姐姐", "createdTime" to now()))
        // 糖糖妈妈 shares one post with those who care for her (model 2); the other stays public.
        val shared = server.store().posts.first { it.get("userId").asString == "10003" }.apply { addProperty("model", 2) }
        tap(row(mine("seed-token-10001"), "我的呵护"))
        val list = opened<CareListActivity>()
        tap(row(list.window.decorView, "姐姐").findViewById(R.id.tvVisit))
        val centre = opened<CareCenterActivity>()
        val shown = texts(centre.window.decorView)
        assertTrue(shown.toString(), "姐姐的空间" in shown)
        // The last post of 10003 stays public, and the centre must show the shared post but not
        // this one.
        val public = server.store().posts.last { it.get("userId").asString == "10003" }
        assertTrue(shown.toString(), shared.get("content").asString in shown && public.get("content").asString !in shown)
    }

    @Test
    fun signInEarnsTheDaysPoints() {
        tap(mine("seed-token-10001").findViewById(R.id.btnSignIn))
        val signIn = opened<SignInActivity>()
        // The sign-in is looked up under today's date from the local clock.
        val today = LocalDate.now().toString()
        assertTrue(server.store().signIns.any { it.get("userId").asString == "10001" && it.get("date").asString == today })
        val earned = server.store().points.last { it.get("userId").asString == "10001" }
        // The newest points entry of the user is the sign-in reward; its type must be 13 and its
        // num fills the success text.
        assertEquals("13", earned.get("type").asString)
        assertTrue("恭喜获得${earned.get("num").asString}积分" in texts(dialog(signIn, "signInSuccess")))
        // The shown total must equal the sum of every points entry of the user, the new one
        // included.
        val total = server.store().points.filter { it.get("userId").asString == "10001" }.sumOf { it.get("num").asInt }
        assertEquals(total.toString(), signIn.findViewById<TextView>(R.id.tvIntegral).text.toString())
    }

    @Test
    fun pointsAreListedAndFilteredByKind() {
        tap(mine("seed-token-10001").findViewById(R.id.tvIntegral))
        val points = opened<IntegralActivity>()
        assertEquals("15", points.findViewById<TextView>(R.id.tvIntegral).text.toString())
        assertTrue(texts(points.window.decorView).containsAll(listOf("发布作品", "签到")))
        tap(points.findViewById(R.id.btnFilter))
        val filter = dialog(points, "filter")
        // Choosing 签到 in the filter dialog and confirming leaves only sign-in entries in the
        // container.
        tap(row(filter.findViewById(R.id.recyclerOption), "签到"))
        tap(filter.findViewById(R.id.btnOk))
        settle(points.window.decorView)
        val shown = texts(points.findViewById(R.id.container))
        assertTrue(shown.toString(), "签到" in shown && "发布作品" !in shown)
    }

    @Test
    fun creatorApplicationNeedsTheConditions() {
        tap(row(mine("seed-token-10001"), "旦旦达人"))
        val talent = opened<TalentActivity>()
        assertTrue(texts(talent.window.decorView).containsAll(listOf("发布公开作品", "粉丝数", "作品获赞")))
        tap(talent.findViewById(R.id.btnOK))
        // The seeded conditions are not met at first, so the application is refused with a toast.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "暂未满足达人申请条件" }
        // Setting each rule's satisfactionNumber to 0 makes every condition met on the second try,
        // which sets talentStatus in the store.
        server.store().talentRules.forEach { it.addProperty("satisfactionNumber", 0) }
        tap(talent.findViewById(R.id.btnOK))
        settle(talent.window.decorView)
        assertTrue("达人申请已提交" in texts(talent.window.decorView))
        assertTrue(server.store().userById("10001").talentStatus)
    }

    @Test
    fun creatorStatisticsSwitchTheChart() {
        tap(row(mine("seed-token-10003"), "旦旦达人"))
        val stats = opened<TalentStatsActivity>()
        val shown = texts(stats.findViewById(R.id.recycler))
        assertTrue(shown.toString(), shown.containsAll(listOf("主页访问", "作品阅读", "作品获赞", "作品评论", "作品分享", "作品收藏")))
        val tabs = find(stats.findViewById(R.id.tabLayout), TalentTabView::class.java)
        // The six tabs must carry the same labels, in the same order, as the statistics rows.
        assertEquals(listOf("主页访问", "作品阅读", "作品获赞", "作品评论", "作品分享", "作品收藏"), tabs.map { texts(it).joinToString("") })
        // The chart's current label is read by reflection from its private textLabel field.
        val label = TalentChartView::class.java.getDeclaredField("textLabel").apply { isAccessible = true }
        val chart = stats.findViewById<TalentChartView>(R.id.chartView)
        assertEquals("主页访问", label.get(chart))
        tap(tabs[2])
        settle(stats.window.decorView)
        assertEquals("作品获赞", label.get(chart))
        // Tapping the third tab switches the chart to its label and shows only that tab's
        // indicator.
        assertEquals(listOf(false, false, true, false, false, false), tabs.map { it.findViewById<View>(R.id.vIndicator).isShown })
    }

    @Test
    fun invitePosterIsSavedForSharing() {
        tap(mine("seed-token-10001").findViewById(R.id.ivAction))
        val invite = opened<InviteActivity>()
        // The poster carries the invitation's code picture that the server links.
        val code = invite.findViewById<View>(R.id.ivQRMP)
        // The poster includes the code picture, so the share button is tapped only after the
        // picture has loaded.
        waitFor("the code picture") { loaded(code) }
        tap(invite.findViewById(R.id.btnOK))
        // The invite dialog lists four share targets, and the same four must still be there after
        // the screen is turned.
        assertTrue(texts(dialog(invite, "invite")).containsAll(listOf("微信", "朋友圈", "QQ", "QQ空间")))
        // Turned with the dialog open, the screen and its dialog come back.
        val turned = invite.turned()
        assertTrue(texts(dialog(turned, "invite")).containsAll(listOf("微信", "朋友圈", "QQ", "QQ空间")))
        // Exactly one file, a non-empty jpg, must be in the image directory even though the screen
        // was turned with the dialog open.
        val saved = File(TUIConfig.getImageBaseDir()).listFiles()!!.single()
        assertTrue(saved.name.endsWith(".jpg") && saved.length() > 0)
    }

    @Test
    fun myConsultationsAreListed() {
        tap(row(mine("seed-token-10001"), "我的咨询"))
        val history = opened<ConsultHistoryActivity>()
        val shown = rows(history.window.decorView)
        // The seeded store gives 10001 exactly one consultation, which names the institution and
        // its remark.
        assertEquals(1, shown.size)
        assertTrue(shown.toString(), shown[0].containsAll(listOf("安心生殖中心", "咨询冻卵费用")))
    }
}
