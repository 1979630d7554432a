/*
 * Tests the article reader, the report-interpretation screens and the hot-question screens under
 * Robolectric, as a signed-in user goes through them. Private extensions find a shown view by its
 * exact text, wait for texts, and tap the list row or tab that holds a text. `fromHomeMenu` enters
 * through the main screen's icon menu. `openArticle` launches the reader and waits for its page
 * fragment's data. The assertions check the screens, the started intents and the result codes,
 * along with the store's collects, comments, reading progress and view counts.
 */
package com.galdevex.client

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdevex.client.bean.HomeMenuBean
import com.galdevex.client.bean.KePuDetailsIntentData
import com.galdevex.client.ui.explain.ExplainActivity
import com.galdevex.client.ui.explain.ExplainDetailsActivity
import com.galdevex.client.ui.kepu.KePuHomeActivity
import com.galdevex.client.ui.kepu.category.KePuAllActivity
import com.galdevex.client.ui.kepu.details.KePuDetailsActivity
import com.galdevex.client.ui.kepu.details.KePuDetailsPageFragment
import com.galdevex.client.ui.kepu.details.KePuDetailsSimplifyActivity
import com.galdevex.client.ui.kepu.recommend.KePuRecommendActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.question.QuestionActivity
import com.galdevex.client.ui.question.QuestionDetailsActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.selvenor.api.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Most tests sign in with token `seed-token-10001`, whose user id 10001 is what `collected` and
 * the store checks match.
 */
@RunWith(RobolectricTestRunner::class)
class KePuTest : StartSetup() {

    /**
     * A depth-first search that skips hidden subtrees: a view that is not shown returns null even
     * when a child holds the text. A match means the whole text is equal.
     */
    private fun View.withText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Polls until the text is shown somewhere under the view, labeled by that text.
     */
    private fun View.shows(text: String) = waitFor(text) { withText(text) != null }

    /**
     * Waits for the texts one after another, in argument order.
     */
    private fun Activity.shows(vararg texts: String) = texts.forEach { window.decorView.shows(it) }

    /** Taps the list row that shows the text. */
    private fun View.tapRow(text: String) {
        // Waits first, so the `!!` below finds the text.
        shows(text)
        var row = withText(text)!!
        // Climbs to the direct child of a `RecyclerView`, which is the row item. Past the window
        // root the cast fails, so the text must sit inside a list.
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
    }

    private fun Activity.tapRow(text: String) = window.decorView.tapRow(text)

    private fun Activity.selectTab(name: String) {
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        // Tabs can arrive after the screen opens, so the name is waited for. The first tab with
        // that name is then tapped.
        waitFor("tab $name") { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text.toString() == name } }
        tap(tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text.toString() == name })!!.view)
    }

    /** The home tab of a logged-in user, its icon menu row of that name tapped once the pictures show, and the screen it opens. */
    private fun <T : Activity> fromHomeMenu(name: String): T {
        saved(token = "seed-token-10001")
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        val menu = main.findViewById<RecyclerView>(R.id.recyclerMenu)
        @Suppress("UNCHECKED_CAST")
        val entries = { (menu.adapter as BaseQuickAdapter<HomeMenuBean, *>).data }
        waitFor("the icon menu's pictures") {
            // Waits until the name is among the entries, every entry has a laid-out child, and
            // each row's `iv` image counts as loaded.
            entries().any { it.name == name } && menu.childCount == entries().size && (0 until menu.childCount).all { loaded(menu.getChildAt(it).findViewById(R.id.iv)) }
        }
        // Taps the item at the adapter position of the first entry with that name.
        tap(menu.layoutManager!!.findViewByPosition(entries().indexOfFirst { it.name == name })!!)
        return next()
    }

    /** An article of a chapter, opened as KePuDetailsActivity.start opens it, past the guide's first showing. */
    private fun openArticle(id: Int, pieceId: Int): KePuDetailsActivity {
        saved(token = "seed-token-10001")
        val reader = launch<KePuDetailsActivity>(Intent(app, KePuDetailsActivity::class.java)
            .putExtra("bean", KePuDetailsIntentData(id, pieceId, 0)))
        pass(3)
        // The user taps once the page is in: its own answer of the article, which the counts show.
        waitFor("the page's article") {
            // The page is tagged "page" in the child fragment manager of one of the reader's
            // fragments. It counts only once it is resumed and its view model's article data holds
            // a success.
            val page = reader.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("page") }
            (page as KePuDetailsPageFragment?)?.takeIf { it.isResumed }?.mViewModel?.kePuDetailsLiveData?.value is BaseResponse.StatusSuccess
        }
        return reader
    }

    /**
     * Matches user 10001, the type and the target id, each compared as a string.
     */
    private fun collected(type: String, id: String) =
        server.store().collects.any { it.get("userId").asString == "10001" && it.get("type").asString == type && it.get("targetId").asString == id }

    /**
     * Stage 0 with chapter 2 opens with tab position 1 selected, showing one article. The other
     * tab lists two. Tapping the second article starts the reader with `KePuDetailsIntentData(2,
     * 1, 0)`.
     */
    @Test
    fun recommendedArticlesOfTheStageByChapter() {
        val recommend = launch<KePuRecommendActivity>(Intent(app, KePuRecommendActivity::class.java)
            .putExtra("stage", 0).putExtra("chapter", 2))
        recommend.shows("备孕基础", "孕前检查", "共1篇", "孕前检查包括哪些项目？")
        assertEquals(1, recommend.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        recommend.selectTab("备孕基础")
        recommend.shows("共2篇", "叶酸应该什么时候开始吃？")
        recommend.tapRow("叶酸应该什么时候开始吃？")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(KePuDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(KePuDetailsIntentData(2, 1, 0), opened.getParcelableExtra<KePuDetailsIntentData>("bean"))
    }

    /**
     * The contents dialog jumps to the chapter's second article, and the previous and next arrows
     * move between articles. A second next crosses into piece 2, whose reading progress is stored.
     * The level popup then goes back to the first chapter.
     */
    @Test
    fun articleReaderTurnsToTheNextArticleAndChapter_andTheLevelPickerOpensAChapter() {
        val reader = openArticle(1, 1)
        reader.shows("备孕前需要做哪些准备？")
        reader.tap(R.id.viewContents)
        val contents = reader.supportFragmentManager.fragments.firstNotNullOf { it.childFragmentManager.findFragmentByTag("contents") }
        (contents as DialogFragment).requireDialog().window!!.decorView.tapRow("2 叶酸应该什么时候开始吃？")
        reader.shows("叶酸应该什么时候开始吃？")
        reader.tap(R.id.ivPrevious)
        reader.shows("备孕前需要做哪些准备？")
        reader.tap(R.id.ivNext)
        reader.shows("叶酸应该什么时候开始吃？")
        reader.tap(R.id.ivNext)
        reader.shows("孕前检查包括哪些项目？")
        waitFor("the chapter read saved") {
            server.store().kePuProgress.any { it.get("userId").asString == "10001" && it.get("pieceId").asString == "2" }
        }
        reader.tap(R.id.tvLevel)
        // The popup's rows join the level and chapter names, as the tapped text shows.
        shadowOf(app).latestPopupWindow.contentView.tapRow("备孕备孕基础")
        reader.shows("备孕前需要做哪些准备？")
    }

    /**
     * Collecting stores the article's collect and raises its shown count from 320 to 321. The QQ
     * share shows the not-installed toast.
     */
    @Test
    fun articleIsCollectedAndTheShareSheetOffersQQ() {
        val reader = openArticle(1, 1)
        reader.shows("备孕前需要做哪些准备？", "320")
        reader.tap(R.id.viewCollect)
        waitFor("the collection") { collected("5", "1") }
        reader.shows("321")
        reader.tap(R.id.viewShare)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.qq))
        assertEquals("没有安装手机QQ", ShadowToast.getTextOfLatestToast())
    }

    /**
     * A published comment is stored, and both the dialog and the reader's count show 1. A page of
     * another level opened afterwards shows its own count of 0.
     */
    @Test
    fun articleCommentIsPublishedAndCountedOnTheReader() {
        val reader = openArticle(1, 1)
        reader.shows("备孕前需要做哪些准备？")
        reader.tap(R.id.viewComment)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.shows("0条评论")
        val send = dialog.findViewById<View>(R.id.btnPublish)
        dialog.findViewById<EditText>(R.id.tvInput).setText("很实用，已经开始调整作息了")
        tap(send)
        dialog.window!!.decorView.shows("1条评论")
        assertEquals("很实用，已经开始调整作息了", server.store().kePuComments.single().get("content").asString)
        assertEquals("1", reader.findViewById<TextView>(R.id.tvComment).text.toString())
        // Another level opens a new page while the comment answers are still held for the activity.
        tap(dialog.findViewById(R.id.btnClose))
        reader.tap(R.id.tvLevel)
        shadowOf(app).latestPopupWindow.contentView.tapRow("备孕孕前检查")
        reader.shows("孕前检查包括哪些项目？", "0")
    }

    /**
     * A collect is stored before the simplified page opens article 4. Uncollecting lowers the
     * count from 450 to 449, removes the store's record and sets `RESULT_OK`.
     */
    @Test
    fun collectedArticleIsReadAgainAndUncollected() {
        saved(token = "seed-token-10001")
        server.store().collects.add(JsonObject().apply {
            addProperty("userId", "10001"); addProperty("type", "5"); addProperty("targetId", "4")
        })
        val page = launch<KePuDetailsSimplifyActivity>(Intent(app, KePuDetailsSimplifyActivity::class.java).putExtra("id", 4))
        page.shows("不孕不育的常见原因有哪些？", "450")
        page.tap(R.id.viewCollect)
        page.shows("449")
        assertFalse(collected("5", "4"))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun kePuHomeShowsTheStageArticles_andSwitchesStage() {
        val home = fromHomeMenu<KePuHomeActivity>("科普知识")
        home.shows("备孕前需要做哪些准备？", "孕前检查包括哪些项目？")
        home.tap(R.id.ivStage)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.radio3))
        home.shows("试管婴儿的完整流程", "胚胎移植后如何护理？")
        waitFor("the first stage's articles to go") { home.window.decorView.withText("备孕前需要做哪些准备？") == null }
    }

    @Test
    fun categoryTreeListsTheArticlesOfALabel() {
        saved(token = "seed-token-10001")
        val home = launch<KePuHomeActivity>(Intent(app, KePuHomeActivity::class.java))
        home.tap(R.id.tvCategory)
        val all = next<KePuAllActivity>()
        all.shows("备孕基础", "生活方式", "备孕前需要做哪些准备？", "叶酸应该什么时候开始吃？")
        all.selectTab("孕前检查")
        all.shows("检查项目", "孕前检查包括哪些项目？")
        all.tapRow("孕前检查包括哪些项目？")
        assertEquals(KePuDetailsIntentData(3, 2, 0), shadowOf(app).nextStartedActivity.getParcelableExtra<KePuDetailsIntentData>("bean"))
    }

    @Test
    fun interpretationsByType_showPlainText() {
        val explain = fromHomeMenu<ExplainActivity>("报告解读")
        explain.shows("报告解读", "全部", "AMH（抗缪勒管激素）", "AMH 反映卵巢储备，数值偏低提示卵子数量减少，宜尽早就医评估。", "精子前向运动率（PR）")
        explain.selectTab("精液常规")
        explain.shows("前向运动率偏低可能影响自然受孕，可复查并调整作息。")
        assertTrue(explain.window.decorView.withText("AMH（抗缪勒管激素）") == null)
    }

    @Test
    fun interpretationDetailIsCollectedAndCommented() {
        val explain = fromHomeMenu<ExplainActivity>("报告解读")
        explain.tapRow("FSH（卵泡刺激素）")
        val detail = next<ExplainDetailsActivity>()
        detail.shows("FSH（卵泡刺激素）", "FSH 升高提示卵巢功能下降，需结合 AMH 与窦卵泡数判断。", "收藏")
        detail.tap(R.id.tvCollect)
        detail.shows("收藏(1)")
        assertTrue(collected("2", "2"))
        detail.findViewById<EditText>(R.id.editComment).setText("我的 FSH 是 12，需要复查吗？")
        detail.tap(R.id.comment)
        detail.shows("共1条评论", "我的 FSH 是 12，需要复查吗？")
        val review = server.store().appraisals.last()
        assertEquals(listOf("1", "2", "10001"), listOf("commentType", "institutionId", "userId").map { review.get(it).asString })
    }

    @Test
    fun hotQuestionsByTypeAndAnAnswer() {
        val questions = fromHomeMenu<QuestionActivity>("热点问题")
        questions.shows("热点问题", "全部", "备孕", "试管婴儿", "备孕多久没怀上需要就医？")
        questions.selectTab("试管婴儿")
        questions.shows("试管婴儿一般需要多长时间？", "胚胎移植后多久可以验孕？")
        assertTrue(questions.window.decorView.withText("备孕多久没怀上需要就医？") == null)
        questions.tapRow("胚胎移植后多久可以验孕？")
        val answer = next<QuestionDetailsActivity>()
        answer.shows("胚胎移植后多久可以验孕？", "一般移植后10到14天抽血查 HCG 最准确。")
        assertEquals(1801, server.store().hotQuestions.first { it.get("id").asInt == 3 }.get("views").asInt)
    }
}
