/*
 * Robolectric tests that drive the community screens through their views against the test server,
 * then check both what the screens show and what `server.store()` recorded. The helpers at the top
 * open the community tab and its pages, read post ids from a list's adapter, find shown views by
 * their exact text and climb from them to their list row, run searches through the search field's
 * editor action, and reach dialog fragments by tag. Each test either goes through `postsTab` or
 * launches one activity with extras. It settles the views after each tap, then compares the
 * store's posts, votes, cares, collects, praises, replies or topics using `has`. Tests that act as
 * a user call `savedUser` before anything is launched.
 */
package com.galdevex.client

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.ui.login.LoginHomeActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.posts.focus.CommunityFocusActivity
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.publish.PublishPostActivity
import com.galdevex.client.ui.main.posts.topic.TopicActivity
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.server.Store
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommunityTest : StartSetup() {

    /** The community tab of the main screen (Robolectric's clock starts near 0; taps within 500 ms of it are dropped). */
    private fun postsTab(): MainActivity {
        // Has to run before `launch` and the tab tap below. Called after them, the first tap would
        // still fall inside the window in which taps are dropped.
        pass(1)
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        main.tap(R.id.viewPosts)
        // Settling here lets the "posts" fragment exist before `page` looks it up by tag and uses
        // `!!` on it.
        settle(main.window.decorView)
        return main
    }

    /** The page of the community tab: 0 发现, 1 关注, 2 话题. */
    private fun MainActivity.page(i: Int): View {
        // The tab is tapped through its own view, the same way a user switches pages. The page
        // fragment is then looked up only after `settle`, because it may not exist until the tab
        // has been selected.
        tap(supportFragmentManager.findFragmentByTag("posts")!!.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.view)
        settle(window.decorView)
        // The page is found in the "posts" fragment's child manager under the tag "f" plus the
        // index. The `!!` throws if that page was never created.
        return supportFragmentManager.findFragmentByTag("posts")!!.childFragmentManager.findFragmentByTag("f$i")!!.requireView()
    }

    /**
     * Several screens use the same `R.id.recycler`. The search starts at this view, so it returns
     * the list inside this page and not a list on another page.
     */
    private fun View.list() = findViewById<RecyclerView>(R.id.recycler)

    /** The ids of the posts the list holds, in order. */
    @Suppress("UNCHECKED_CAST")
    private fun View.postIds() = (list().adapter as BaseQuickAdapter<PostsItem, *>).data.map { it.id }

    /** The texts of the list's first row. */
    private fun View.firstRow(): List<String> = texts(list().getChildAt(0))

    /** Taps the view and lets the answer come back. */
    private fun View.tapAndSettle() {
        // The taps go through the shared `tap` helper. Many tests call `pass(1)` before launching
        // so that these taps are not dropped.
        tap(this)
        // Settles from `rootView` and not from this view. The answer can change views outside this
        // view's subtree, for example the list that the sort button reorders.
        settle(rootView)
    }

    /** The shown view whose text is the given one. */
    private fun View.text(text: String): View = findText(this, text) ?: error("no \"$text\" in ${texts(this)}")

    /**
     * A depth-first search in child order that returns the first shown `TextView` whose whole text
     * equals `text`. The match is exact, so looking for "收藏" does not match a view that shows
     * "已收藏".
     */
    private fun findText(view: View, text: String): View? = when {
        // Any subtree that is not shown is skipped whole. A hidden placeholder is therefore never
        // found, and neither is a view inside a hidden parent.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        // `firstNotNullOfOrNull` stops at the first child subtree that holds a match, so earlier
        // rows win over later ones.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The list row that shows the text. */
    private fun View.row(text: String): View {
        // `text` throws with the texts on screen when nothing shown matches, so the climb below
        // always starts from a real view.
        var v = text(text)
        // Climbs until the direct parent is a `RecyclerView`, so the result is the item view of
        // the row. If the text is not inside any list, the climb runs out of `View` parents and
        // the cast fails.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * Sets the keyword, then fires the search action on the field as the keyboard's search key
     * would. No search button is tapped.
     */
    private fun View.search(keyword: String) {
        (findViewById<EditText>(R.id.et_search)).apply { setText(keyword); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Settles the whole window, because the results appear in a page list outside the search
        // field's subtree.
        settle(rootView)
    }

    /**
     * A dialog's views live in the dialog's own window, so the activity's `findViewById` cannot
     * reach them. The cast and `requireDialog` both throw if the tag does not name a shown
     * `DialogFragment`.
     */
    private fun FragmentActivity.dialog(tag: String) = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView

    /**
     * `pairs` are read as key, value, key, value. `has(cares, "careUserId", "10001",
     * "passiveUserId", "10003")` checks indices 0 and 2 against their following values on each
     * object. An odd count indexes past the end and throws.
     */
    private fun has(list: List<JsonObject>, vararg pairs: String) = list.any { o ->
        (pairs.indices step 2).all { pairs[it + 1] == Store.str(o, pairs[it]) }
    }

    @Test
    fun discoverFeedSortsByHeatOrTimeAndSearches() {
        val main = postsTab()
        val discover = main.page(0)
        // The first order of the feed. The taps on the time button below turn it into two other
        // orders.
        assertEquals(listOf(2, 1, 3, 5), discover.postIds())
        // A post (not a diary) shows no 日记 label, and no 城市 placeholder.
        val row = discover.firstRow()
        assertTrue(row.toString(), row.contains("第一次试管促排记录") && !row.contains("日记") && !row.contains("城市"))
        discover.findViewById<View>(R.id.btnTime).tapAndSettle()
        // The first tap on `btnTime` gives 3, 5, 2, 1. The second tap gives 1, 2, 5, 3, which is
        // exactly that order reversed, so the button switches between the two time orders.
        assertEquals(listOf(3, 5, 2, 1), discover.postIds())
        discover.findViewById<View>(R.id.btnTime).tapAndSettle()
        assertEquals(listOf(1, 2, 5, 3), discover.postIds())
        // The search field sits in the "posts" fragment's view, above the pages, so the search
        // runs there. Its results then show in the discover page's list.
        main.supportFragmentManager.findFragmentByTag("posts")!!.requireView().search("造影")
        assertEquals(listOf(5), discover.postIds())
        assertTrue(discover.firstRow().contains("输卵管造影做完的感受"))
        // The author's header (picture, name, time) opens the author's page.
        discover.list().getChildAt(0).findViewById<View>(R.id.cl_root).tapAndSettle()
        // `nextStartedActivity` takes the intent that the tap just started. Comparing pairs puts
        // both the class and `user_id` into one failure message.
        val author = shadowOf(app).nextStartedActivity
        assertEquals(UserHomePageActivity::class.java.name to "10001", author.component!!.className to author.getStringExtra("user_id"))
    }

    /** A search shows an ended vote, then an open one in the same row: the open one takes a vote. */
    @Test
    fun openVoteShownWhereAnEndedOneWasTakesAVote() {
        savedUser("10001")
        val store = server.store()
        // Copies post 3, vote included, under id 9 with its own title, `startTime` and `day`. The
        // search for "上班" then finds only the copy, and the copy's vote shows as ended.
        store.posts.add(store.posts.first { Store.str(it, "id") == "3" }.deepCopy().apply {
            addProperty("id", 9); addProperty("title", "促排期间大家还上班吗？"); addProperty("startTime", "2026-11-01 08:00:00"); addProperty("day", 7)
        })
        val main = postsTab()
        val discover = main.page(0)
        val posts = main.supportFragmentManager.findFragmentByTag("posts")!!.requireView()
        posts.search("上班")
        assertEquals(listOf(9), discover.postIds())
        assertTrue(discover.firstRow().contains("投票已过期"))
        // This search puts post 3 into the same first row that showed the ended vote, so the tap
        // below acts on a row that was just rebound from an ended vote to an open one.
        posts.search("休息")
        assertEquals(listOf(3), discover.postIds())
        // Taps the second child of `vote_view`. `waitFor` then polls the store until user 10001
        // has a vote with item id "2", and the test fails if none arrives.
        tap(discover.list().getChildAt(0).findViewById<ViewGroup>(R.id.vote_view).getChildAt(1))
        waitFor("the vote") { store.votes.any { Store.str(it, "userId") == "10001" && Store.str(it, "voteItemId") == "2" } }
    }

    @Test
    fun followingFeedAsksToLogInWhenLoggedOut() {
        // No `savedUser` call here, so the following page opens logged out.
        val focus = postsTab().page(1)
        assertTrue(texts(focus).contains("登录后查看更多内容"))
        focus.text("去登录").tapAndSettle()
        val login = shadowOf(app).nextStartedActivity
        // The link opens the login home with the `go` extra 7. `-1` is the default, so a missing
        // extra fails the assertion.
        assertEquals(LoginHomeActivity::class.java.name to 7, login.component!!.className to login.getIntExtra("go", -1))
    }

    @Test
    fun followingFeedShowsThePostsOfFollowedAuthors() {
        savedUser("10001")
        val main = postsTab()
        // Before any follow, the following page shows the empty text.
        assertTrue(texts(main.page(1)).contains("暂无数据"))
        val discover = main.page(0)
        // Follows the author of the first discover row. The store then records user 10001
        // following 10003.
        discover.list().getChildAt(0).findViewById<View>(R.id.tv_focus).tapAndSettle()
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        assertTrue(has(server.store().cares, "careUserId", "10001", "passiveUserId", "10003"))
        // Going back to page 1 shows the followed author's posts 3 and 2, so the page loads again
        // after the follow.
        assertEquals(listOf(3, 2), main.page(1).postIds())
    }

    @Test
    fun topicsTabShowsHotTopicsAndPostsByTopicAndCollectsATopic() {
        savedUser("10001")
        val topics = postsTab().page(2)
        // The header of the topics list is its child 0. The assertion takes the header's whole
        // text list in order, so any extra label fails it.
        val header = topics.list().getChildAt(0)
        // The header lists the hot topics, with no 标题 placeholder.
        assertEquals(listOf("#试管成功分享", "#备孕打卡", "#促排日记", "更多"), texts(header))
        header.text("更多").tapAndSettle()
        val more = shadowOf(app).nextStartedActivity
        // `topic_type` 0 comes from this "更多" link. The topic picker test below opens the same
        // screen with 1.
        assertEquals(TopicActivity::class.java.name to 0, more.component!!.className to more.getIntExtra("topic_type", -1))
        // Under the header, the topics' posts (hottest topic first).
        topics.list().scrollBy(0, header.height)
        val row = topics.row("移植后大家都休息了多久？")
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("#试管成功分享", "收藏")))
        row.findViewById<View>(R.id.tv_collect).tapAndSettle()
        // Collecting a topic is stored with type "3" and the topic's id, here 4. The post detail
        // test below stores a post collect with type "4".
        assertTrue(has(server.store().collects, "userId", "10001", "type", "3", "targetId", "4"))
        // Looks the row up again by its text and does not reuse `row`, so the check reads
        // whichever view shows that row after the collect.
        assertTrue(texts(topics.row("移植后大家都休息了多久？")).contains("已收藏"))
        topics.row("移植后大家都休息了多久？").findViewById<View>(R.id.cl_root).tapAndSettle()
        val topic = shadowOf(app).nextStartedActivity
        // The `id` extra is compared with the Int 4, so it must be put as an Int and not as a
        // String.
        assertEquals(TopicDetailActivity::class.java.name to 4, topic.component!!.className to topic.getSerializableExtra("id"))
    }

    @Test
    fun postDetailLikesCollectsCommentsRepliesAndDeletes() {
        savedUser("10001")
        pass(1)
        val detail = launch<PostDetailActivity>(Intent(app, PostDetailActivity::class.java).putExtra("id", 1))
        val screen = detail.window.decorView
        settle(screen)
        // The counts start at "15" likes and "0" collects. After one tap each they read "16" and
        // "1".
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("备孕三个月的作息调整：每天十一点前睡觉，坚持散步，叶酸一天一片。", "作息规律真的很重要，坚持！", "15", "0")))
        assertFalse(texts(screen).contains("城市"))
        screen.findViewById<View>(R.id.tv_like).tapAndSettle()
        screen.findViewById<View>(R.id.tv_collect).tapAndSettle()
        assertEquals("16", detail.findViewById<TextView>(R.id.tv_like).text.toString())
        assertEquals("1", detail.findViewById<TextView>(R.id.tv_collect).text.toString())
        // A like on a post is stored with type "1" and the post id.
        assertTrue(has(server.store().praises, "userId", "10001", "type", "1", "targetId", "1"))
        assertTrue(has(server.store().collects, "userId", "10001", "type", "4", "targetId", "1"))
        // The author's header opens the author's page.
        detail.headerView.clRoot.tapAndSettle()
        assertEquals("10001", shadowOf(app).nextStartedActivity.getStringExtra("user_id"))

        // The author answers the other user's comment.
        screen.row("作息规律真的很重要，坚持！").findViewById<View>(R.id.comment_iv_reply).tapAndSettle()
        val reply = detail.dialog("comment")
        assertEquals("回复糖糖妈妈:", reply.findViewById<EditText>(R.id.tvInput).hint.toString())
        reply.findViewById<EditText>(R.id.tvInput).setText("会的")
        reply.findViewById<View>(R.id.btnPublish).tapAndSettle()
        // A reply is stored with the post as `diaryId` and the answered comment's id 3 as
        // `parentId`.
        assertTrue(has(server.store().replies, "diaryId", "1", "parentId", "3", "content", "会的"))
        assertTrue(texts(screen.row("作息规律真的很重要，坚持！")).any { it.contains("会的") })

        // A comment on the post; an empty one is refused.
        screen.findViewById<View>(R.id.commentView).tapAndSettle()
        val comment = detail.dialog("comment")
        assertEquals("请输入", comment.findViewById<EditText>(R.id.tvInput).hint.toString())
        // Two spaces count as empty: the publish is refused with the toast, and no reply is
        // stored.
        comment.findViewById<EditText>(R.id.tvInput).setText("  ")
        comment.findViewById<View>(R.id.btnPublish).tapAndSettle()
        assertEquals("请输入消息", ShadowToast.getTextOfLatestToast())
        // Checked straight after the blank attempt, so 5 is the number of replies stored before
        // it, with the reply above included.
        assertEquals(5, server.store().replies.size)
        comment.findViewById<EditText>(R.id.tvInput).setText("谢谢关心")
        comment.findViewById<View>(R.id.btnPublish).tapAndSettle()
        assertTrue(has(server.store().replies, "diaryId", "1", "userId", "10001", "content", "谢谢关心"))
        // After the new comment, the screen shows it and the count "共2条评论".
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("谢谢关心", "共2条评论")))

        // The author deletes the post.
        detail.findViewById<View>(R.id.ivBarRight).tapAndSettle()
        // The option dialog is reached by its tag "option", and its "删除" row is found by text.
        detail.dialog("option").text("删除").tapAndSettle()
        assertFalse(server.store().posts.any { Store.str(it, "id") == "1" })
        assertTrue(detail.isFinishing)
        // The activity finishes with `RESULT_OK`, so the screen that opened it can tell that the
        // post is gone.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun topicPickerListsSearchesAndMakesANewTopic() {
        savedUser("10001")
        pass(1)
        // As the vote publisher opens it to pick a topic.
        val picker = launch<TopicActivity>(Intent(app, TopicActivity::class.java).putExtra("topic_type", 1))
        val screen = picker.window.decorView
        settle(screen)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("选择话题", "#试管成功分享", "#备孕打卡", "#促排日记")))
        screen.search("叶酸")
        // For a keyword with no exact topic, a new-topic row "#叶酸" with its "新话题" label comes
        // first, ahead of the existing "#叶酸怎么吃".
        assertEquals(listOf("#叶酸", "新话题", "#叶酸怎么吃"), texts(screen.findViewById<RecyclerView>(R.id.recycler)).take(3))
        screen.row("#叶酸").tapAndSettle()
        // Tapping the new-topic row creates the topic on the server under the name without "#",
        // and the test reads back that stored topic.
        val made = server.store().topics.first { Store.str(it, "name") == "叶酸" }
        assertTrue(picker.isFinishing)
        // Both ids are compared as strings, because `Store.str` returns a String while
        // `TopicItem.id` is a number.
        assertEquals(Store.str(made, "id"), (shadowOf(picker).resultIntent.getSerializableExtra("topicItem") as TopicItem).id.toString())
    }

    @Test
    fun topicDetailCollectsAndPublishesIntoTheTopic() {
        savedUser("10001")
        pass(1)
        val topic = launch<TopicDetailActivity>(Intent(app, TopicDetailActivity::class.java).putExtra("id", 5))
        val screen = topic.window.decorView
        settle(screen)
        // The topic's name and posts, with no 内容 placeholder.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("#促排日记", "收藏", "第一次试管促排记录")))
        // An exact-text check, so it fails only if a view shows the bare placeholder "内容".
        assertFalse(texts(screen).contains("内容"))
        screen.findViewById<View>(R.id.tv_collect).tapAndSettle()
        assertTrue(has(server.store().collects, "userId", "10001", "type", "3", "targetId", "5"))
        assertEquals("已收藏", topic.findViewById<TextView>(R.id.tv_collect).text.toString())
        screen.findViewById<View>(R.id.iv_publish).tapAndSettle()
        // The publish menu is a plain dialog and not a tagged `DialogFragment`, so it is reached
        // through the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.publish_post).tapAndSettle()
        val publish = shadowOf(app).nextStartedActivity
        assertEquals(PublishPostActivity::class.java.name, publish.component!!.className)
        // The publish screen receives the current topic, id 5, as its preset topic.
        assertEquals(5, (publish.getSerializableExtra("topicItem") as TopicItem).id)
    }

    @Test
    fun userPageShowsTheirDiariesAndFollowsThem() {
        savedUser("10003")
        pass(1)
        // Logged in as 10003 and viewing the page of 10001, so the follow button acts on another
        // user.
        val user = launch<UserHomePageActivity>(Intent(app, UserHomePageActivity::class.java).putExtra("user_id", "10001"))
        val screen = user.window.decorView
        settle(screen)
        // Her public diary, with no 标签 placeholder.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("小丹", "备孕三个月的作息调整：每天十一点前睡觉，坚持散步，叶酸一天一片。")))
        // Only the public diary shows: the temperature diary and the "标签" placeholder must both be
        // absent.
        assertFalse(texts(screen).contains("今天的体温记录：36.5℃。") || texts(screen).contains("标签"))
        assertEquals("0", user.findViewById<TextView>(R.id.tv_fans_num).text.toString())
        screen.findViewById<View>(R.id.tv_focus).tapAndSettle()
        assertTrue(has(server.store().cares, "careUserId", "10003", "passiveUserId", "10001"))
        // Following moves the fans count from "0" to "1" on the same screen.
        assertEquals("1", user.findViewById<TextView>(R.id.tv_fans_num).text.toString())
    }

    @Test
    fun followsAndFansListsFollowAndUnfollow() {
        val cares = server.store().cares
        // Seeds two follows before login and launch, so the first load lists them: 10001 follows
        // 10003, and 10002 follows 10001.
        for ((fan, followed) in listOf("10001" to "10003", "10002" to "10001")) {
            cares.add(JsonObject().apply { addProperty("careUserId", fan); addProperty("passiveUserId", followed) })
        }
        savedUser("10001")
        pass(1)
        // `type` 0 opens the follows list. Tab 1 below lists fans.
        val follows = launch<CommunityFocusActivity>(Intent(app, CommunityFocusActivity::class.java).putExtra("type", 0))
        val screen = follows.window.decorView
        settle(screen)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("糖糖妈妈", "作品数:2")))
        screen.row("糖糖妈妈").findViewById<View>(R.id.tv_focus).tapAndSettle()
        // Tapping the button in a followed user's row unfollows that user, and the care row is
        // removed.
        assertFalse(has(cares, "careUserId", "10001", "passiveUserId", "10003"))
        tap(follows.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        settle(screen)
        assertTrue(texts(screen).toString(), texts(screen).contains("安心生殖中心"))
        screen.row("安心生殖中心").findViewById<View>(R.id.tv_focus).tapAndSettle()
        // Tapping the button in a fan's row follows that fan back, and a care row from 10001 to
        // 10002 is added.
        assertTrue(has(cares, "careUserId", "10001", "passiveUserId", "10002"))
    }
}
