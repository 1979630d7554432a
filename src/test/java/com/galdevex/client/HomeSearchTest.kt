/*
 * Robolectric tests for the search screens: the global home search with its tabs and history, the
 * hospital and institution search, and the KePu article search. `searchFor` types the words and
 * taps search. `results` waits for the "content" fragment and returns the list of the page on
 * show. `allTexts` scrolls through every position and collects the texts of each row. `frame`
 * moves the main looper on by 50 ms after typing, tapping and scrolling, so that work posted for
 * that time runs before the next check.
 */
package com.galdevex.client

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galdevex.client.ui.kepu.KePuSearchActivity
import com.galdevex.client.ui.kepu.details.KePuDetailsActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.home.search.HomeSearchActivity
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.ui.main.hospital.search.HospitalSearchActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeSearchTest : StartSetup() {

    /**
     * Fails with a message and does not return null when no screen was started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity ?: error("no screen started")

    /**
     * Runs the main looper for 50 ms of clock time, so work posted up to then runs.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Types the words into the search field and taps 搜索. */
    private fun HomeSearchActivity.searchFor(words: String) {
        findViewById<EditText>(R.id.edit).setText(words)
        tap(findViewById<View>(R.id.btnSearch))
        frame()
    }

    /** The list of the result page on screen (the tab's page, or the page itself). */
    private fun FragmentActivity.results(id: Int = R.id.recycler): RecyclerView {
        // Polls until the "content" fragment has a view holding the wanted list id.
        waitFor("the page") { supportFragmentManager.findFragmentByTag("content")?.view?.findViewById<View>(id) != null }
        val content = supportFragmentManager.findFragmentByTag("content")!!
        // On a tabbed result page the list belongs to the resumed child page. Without a resumed
        // child, the content fragment holds the list itself.
        val page = content.childFragmentManager.fragments.firstOrNull { it.isResumed } ?: content
        return page.requireView().findViewById(id)
    }

    /** The texts of every row of the list, scrolled through. */
    private fun RecyclerView.allTexts() = (0 until adapter!!.itemCount).flatMap {
        // Scrolls to each position and then lets a frame pass, so that `findViewByPosition` finds
        // the row laid out. An unscrolled position off screen would give null and throw at `!!`.
        scrollToPosition(it)
        frame()
        texts(layoutManager!!.findViewByPosition(it)!!)
    }

    /** The home search bar searches KePu, posts, hospitals and institutions, and keeps the words as a history chip. */
    @Test
    fun globalSearchShowsEachKindAndKeepsHistory() {
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        tap(main.findViewById<View>(R.id.viewSearch))
        val search = next<HomeSearchActivity>()
        search.searchFor("试管")
        waitFor("the KePu results") { "试管婴儿的完整流程" in search.results().allTexts() }
        tap(search.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        waitFor("the hospital results") { "杭州安康生殖医院" in search.results().allTexts() }
        // Only the matching hospital is listed, even after scrolling through every row.
        assertFalse("杭州钱塘妇产医院" in search.results().allTexts())
        search.findViewById<EditText>(R.id.edit).setText("")
        frame()
        // Clearing the field shows the history in place of results, with the earlier search "试管"
        // as its only chip.
        waitFor("the history") { texts(search.results()) == listOf("试管") }
        val chips = search.results()
        // Tapping the chip puts its words back into the field and runs the search again.
        tap(chips.getChildAt(0))
        frame()
        assertEquals("试管", search.findViewById<EditText>(R.id.edit).text.toString())
        waitFor("the results again") { "试管婴儿的完整流程" in search.results().allTexts() }
    }

    /** Searching from the institution tab lists institutions, and a result opens as an institution. */
    @Test
    fun hospitalSearchOpensTheRightKind() {
        val search = launch<HospitalSearchActivity>(Intent(app, HospitalSearchActivity::class.java).putExtra("type", 1))
        search.searchFor("杭州")
        val list = search.results(R.id.listRecycler)
        waitFor("the institutions") { texts(list) == listOf("杭州优孕健康咨询中心") }
        tap(list.getChildAt(0))
        val detail = started()
        assertEquals(HospitalDetailActivity::class.java.name, detail.component!!.className)
        // The result opens the detail screen with `type` 1 and the institution's id "2".
        assertEquals(1 to "2", detail.getIntExtra("type", -1) to detail.getStringExtra("id"))
    }

    /** The KePu search lists the matching articles, and one opens its article. */
    @Test
    fun kePuSearchListsMatchingArticles() {
        val search = launch<KePuSearchActivity>(Intent(app, KePuSearchActivity::class.java))
        search.searchFor("输卵管")
        waitFor("the articles") { "输卵管造影检查前要注意什么？" in search.results().allTexts() }
        val list = search.results()
        // Articles that do not match "输卵管" stay out of the results.
        assertTrue(list.allTexts().none { it == "试管婴儿的完整流程" })
        tap(list.getChildAt(0))
        assertEquals(KePuDetailsActivity::class.java.name, started().component!!.className)
    }
}
