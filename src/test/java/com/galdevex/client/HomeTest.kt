package com.galdevex.client

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galdevex.client.ui.activity.DetailActivity
import com.galdevex.client.ui.activity.MoreDiscountActivity
import com.galdevex.client.ui.activity.MyActivity
import com.galdevex.client.ui.kepu.KePuHomeActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.home.NearActivity
import com.galdevex.client.ui.web.WebActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galdevex.server.Store
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest : StartSetup() {

    private fun started(): Intent = shadowOf(app).nextStartedActivity ?: error("no screen started")

    private fun home() = launch<MainActivity>(Intent(app, MainActivity::class.java))

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /** The row at the position, scrolled into view as the user would. */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        frame()
        return layoutManager!!.findViewByPosition(position)!!
    }

    /** The first row of the list showing the text. */
    private fun RecyclerView.row(text: String) = row((0 until adapter!!.itemCount).first { text in texts(row(it)) })

    /** The titles of the list's rows, scrolled through. */
    private fun RecyclerView.titles(count: Int) = (0 until count).map { row(it).findViewById<TextView>(R.id.title).text.toString() }

    /** The text of the toast shown last (the app's toasts carry their own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun Fragment.child(tag: String) = childFragmentManager.findFragmentByTag(tag)

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** The view under the root showing the text. */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The icon menu, the tool grid and the banners show their pictures, and each opens its screen. */
    @Test
    fun homePageMenuToolAndBannerOpenTheirScreens() {
        val main = home()
        val menu = main.findViewById<RecyclerView>(R.id.recyclerMenu)
        val tools = main.findViewById<View>(R.id.viewTools).findViewById<RecyclerView>(R.id.recycler)
        waitFor("the pictures") { menu.childCount == 6 && tools.childCount == 3 && (menu.rows() + tools.rows()).all { loaded(it.findViewById(R.id.iv)) } }
        tap(menu.getChildAt(0))
        assertEquals(KePuHomeActivity::class.java.name, started().component!!.className)
        tap(tools.getChildAt(2))
        val web = started()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("${System.getProperty("api.host")}h5/ivf-guide.html?token=null", web.getStringExtra("url"))
        val banner = main.findViewById<Banner<*, *>>(R.id.banner)
        // A finger on the banner holds it still (it stops turning on its own), on the second page.
        banner.stop()
        banner.setCurrentItem(1, false)
        frame()
        val page = (banner.viewPager2.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(1)!!
        waitFor("the banner picture") { loaded(page) }
        tap(page)
        val detail = started()
        assertEquals(DetailActivity::class.java.name to "1", detail.component!!.className to detail.getStringExtra("id"))
    }

    /** The first-run stage dialog, then the stage button, change the stage on the server and the KePu block. */
    @Test
    fun stageChoiceChangesTheHome() {
        savedUser("10001")
        val main = home()
        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        val kePu = main.findViewById<View>(R.id.viewKePu)
        waitFor("the first-run stage dialog") { home.child("kepu_stage") != null }
        tap((home.child("kepu_stage") as DialogFragment).requireView().findViewById<View>(R.id.radio2))
        waitFor("stage 1") { server.store().userById("10001").stage == 1 && "不孕不育的常见原因有哪些？" in texts(kePu) }
        assertEquals("平台为您定制不孕不育知识服务", main.findViewById<TextView>(R.id.tvKePuStage).text.toString())
        tap(main.findViewById<View>(R.id.btnKePuStage))
        frame()
        tap((home.child("kepu_stage") as DialogFragment).requireView().findViewById<View>(R.id.radio3))
        waitFor("stage 2") { server.store().userById("10001").stage == 2 && "试管婴儿的完整流程" in texts(kePu) }
        assertEquals(2, app.stageCache)
    }

    /** In the feed under the home header a post is liked, its author followed and a vote cast. */
    @Test
    fun feedLikeFollowAndVoteReachTheServer() {
        savedUser("10001")
        app.stageCache = 2
        val main = home()
        val feed = main.supportFragmentManager.findFragmentByTag("home")!!.child("f0")!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        waitFor("the stage's posts") { feed.adapter!!.itemCount >= 2 }
        pass(1)
        val post = feed.row("第一次试管促排记录")
        tap(post.findViewById<View>(R.id.ll_like))
        waitFor("the like") { post.findViewById<TextView>(R.id.tv_like).text.toString() == "29" }
        tap(post.findViewById<View>(R.id.tv_focus))
        val store = server.store()
        waitFor("the follow") { store.cares.any { Store.str(it, "careUserId") == "10001" && Store.str(it, "passiveUserId") == "10003" } }
        // The feed is drawn anew with the follow; the vote is tapped where it then shows.
        settle(feed)
        tap((feed.row("移植后大家都休息了多久？").findViewById<ViewGroup>(R.id.vote_view)).getChildAt(1))
        waitFor("the vote") { store.votes.any { Store.str(it, "userId") == "10001" && Store.str(it, "voteItemId") == "2" } }
        assertTrue(store.praises.any { Store.str(it, "userId") == "10001" && Store.str(it, "targetId") == "2" })
    }

    /** With a place known, the nearby hospitals open nearest first, and a row's address opens the navigation sheet. */
    @Test
    fun nearbyListIsByDistanceAndAnAddressOpensNavigation() {
        saved(agree = true)
        atPlace("30.27", "120.15") {
            val main = home()
            waitFor("the location") { main.findViewById<TextView>(R.id.tvLocation).text.toString() != "--" }
            tap(main.findViewById<View>(R.id.viewNear).findViewById<View>(R.id.btnMore))
            val near = next<NearActivity>()
            val list = near.findViewById<RecyclerView>(R.id.recycler)
            waitFor("the nearby list") { list.adapter!!.itemCount >= 3 }
            assertEquals(listOf("杭州安康生殖医院", "杭州钱塘妇产医院", "上海仁和生殖医学中心"), list.titles(3))
            assertTrue(texts(list.row(0)).any { it.startsWith("距离 1.") })
            tap(list.row(0).findViewById<View>(R.id.location))
            assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
        }
    }

    /** The activities "more" of the home lists the running activities, highest bid first; a row opens its activity. */
    @Test
    fun moreActivitiesListsTheRunningOnes() {
        val main = home()
        tap(main.findViewById<View>(R.id.btnAct))
        // The hottest activity shows as its picture, which opens it.
        val picture = main.findViewById<View>(R.id.viewInsAct).findViewById<View>(R.id.icon1)
        waitFor("the activity's picture") { loaded(picture) }
        tap(picture.parent as View)
        assertEquals(DetailActivity::class.java.name to "1", started().let { it.component!!.className to it.getStringExtra("id") })
        tap(main.findViewById<View>(R.id.viewInsAct).findViewById<View>(R.id.btnMore))
        val more = next<MoreDiscountActivity>()
        val list = more.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the activities") { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("免费孕前检查（限量）", "试管婴儿免费咨询会", "海外试管线上说明会"), list.titles(3))
        tap(list.row(1))
        assertEquals("2", started().getStringExtra("id"))
    }

    /** An activity's free sign-up refuses an empty name, then, confirmed, is stored. */
    @Test
    fun activitySignUpRefusesAnEmptyNameThenIsStored() {
        savedUser("10001")
        val detail = launch<DetailActivity>(Intent(app, DetailActivity::class.java).putExtra("id", "2"))
        waitFor("the activity") { detail.findViewById<TextView>(R.id.activity_title).text.toString() == "试管婴儿免费咨询会" }
        val form = detail.findViewById<View>(R.id.consultView)
        tap(form.findViewById<View>(R.id.submit))
        assertEquals("请输入姓名", toast())
        form.type(R.id.consult_name, "王女士")
        form.type(R.id.consult_phone, "13800000001")
        form.type(R.id.edtAge, "30")
        tap(form.findViewById<View>(R.id.submit))
        frame()
        tap((detail.supportFragmentManager.findFragmentByTag("edit") as DialogFragment).requireView().withText("确认无误")!!)
        waitFor("the sign-up") { detail.findViewById<View>(R.id.tv_sing_up).isShown }
        val signUp = server.store().registrations.last()
        assertEquals(listOf("2", "10001", "王女士"), listOf("activityId", "userId", "name").map { Store.str(signUp, it) })
    }

    /** My activities list the activities the user signed up for. */
    @Test
    fun myActivitiesListTheSignUps() {
        savedUser("10003")
        val mine = launch<MyActivity>(Intent(app, MyActivity::class.java))
        val list = mine.findViewById<RecyclerView>(R.id.recycler)
        waitFor("my activities") { list.childCount == 1 && "免费孕前检查（限量）" in texts(list) }
    }
}
