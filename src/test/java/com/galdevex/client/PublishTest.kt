/*
 * Publishes a post, a diary and a vote from the posts tab as 10001 and checks the entry each adds
 * to the server's store. It then filters that user's own diaries and changes the visibility of one
 * of them. publishFromPostsTab logs in through the saved token, opens the publish chooser from the
 * posts tab and taps one entry, returning the screen that entry starts. Each publish test counts
 * the store's posts first and waits for one more. Before filling each form in, the test checks
 * that sending is refused while the form is incomplete.
 */
package com.galdevex.client

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.mine.publish.PublishMyActivity
import com.galdevex.client.ui.main.posts.publish.PublishDiaryActivity
import com.galdevex.client.ui.main.posts.publish.PublishPostActivity
import com.galdevex.client.ui.main.posts.publish.PublishVoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PublishTest : StartSetup() {

    /**
     * Acts on the most recently shown dialog, so it must follow the tap that opened the wanted
     * one.
     */
    private fun tapInDialog(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById<View>(id))

    /** The row at the position, scrolled to as the user would. */
    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView binds holders only near what it shows, so the list is scrolled first and
        // the test waits until the holder for that position exists.
        scrollToPosition(position)
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The posts tab of a logged-in user, and the screen its publish chooser opens with the given entry. */
    private fun <T : Activity> publishFromPostsTab(entry: Int): T {
        // The token is saved before the launch so MainActivity starts logged in.
        saved(token = "seed-token-10001")
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        main.tap(R.id.viewPosts)
        main.tap(R.id.iv_publish)
        tapInDialog(entry)
        return next()
    }

    /**
     * The newest post, read only after a wait has seen the post count grow by one.
     */
    private fun lastPost() = server.store().posts.last()

    @Test
    fun postWithPickedImagesOneTakenOutIsUploadedAndPublished_aShortTitleIsRefused() {
        val posts = server.store().posts.size
        val publish = publishFromPostsTab<PublishPostActivity>(R.id.publish_post)
        publish.findViewById<EditText>(R.id.etTitle).setText("促排记录")
        publish.findViewById<EditText>(R.id.etContent).setText("第一次去医院建档，流程比想象中顺利。")
        tap(publish.mBinding.toolbar.getRightView())
        // A four-character title is below the five needed, so the toast appears and the store
        // gains no post.
        assertEquals("标题至少5个字", ShadowToast.getTextOfLatestToast())
        assertEquals(posts, server.store().posts.size)

        // Row 0 of the photo list starts an ACTION_GET_CONTENT pick for a result.
        tap(publish.mBinding.recycler.row(0))
        val pick = shadowOf(publish).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Two three-byte files in the cache directory are returned as the picked images, packed in
        // ClipData as a multiple pick is.
        val images = listOf("a.png", "b.png").map { name ->
            Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) })
        }
        val clip = ClipData.newRawUri("", images[0]).apply { addItem(ClipData.Item(images[1])) }
        // receiveResult hands the pick's result straight to the screen, which then uploads each
        // image.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        waitFor("two uploads") { publish.uploadPhotoAdapter.getRealData().size == 2 }
        // Both images reach the store under upload/ before one is taken out of the screen's list.
        assertEquals(2, server.store().files.keys.count { it.startsWith("upload/") })
        // The second picture is taken out again.
        tap(publish.mBinding.recycler.row(1).findViewById(R.id.image_del))
        assertEquals(1, publish.uploadPhotoAdapter.getRealData().size)

        publish.findViewById<EditText>(R.id.etTitle).setText("第一次促排记录")
        tap(publish.mBinding.toolbar.getRightView())
        waitFor("the post") { server.store().posts.size == posts + 1 }
        val post = lastPost()
        assertEquals("第一次促排记录", post.get("title").asString)
        // A post is stored as type 1, with one image left, and every comma-separated path in
        // imgUrl must be a stored file.
        assertEquals(1, post.get("type").asInt)
        assertEquals(1, post.getAsJsonArray("imgList").size())
        assertTrue(server.store().files.keys.containsAll(post.get("imgUrl").asString.split(",")))
        waitFor("the discover feed") { publish.isFinishing }
        // After publishing the screen finishes and starts MainActivity with go 7.
        assertEquals(7, next<MainActivity>().intent.getIntExtra("go", -1))
    }

    @Test
    fun diaryWithItsVisibility_anEmptyOneCannotBeSent() {
        val posts = server.store().posts.size
        val publish = publishFromPostsTab<PublishDiaryActivity>(R.id.publish_Diary)
        val send = publish.mBinding.toolbar.getRightView()
        // The send button stays disabled until the content is filled in.
        assertFalse(send.isEnabled)
        publish.findViewById<EditText>(R.id.et_content).setText("移植后第三天，按时吃药，心情平稳。")
        assertTrue(send.isEnabled)
        publish.tap(R.id.tv_model)
        // The care choice shows 呵护 on the screen and is stored as model 2.
        tapInDialog(R.id.model_care)
        assertEquals("呵护", publish.findViewById<TextView>(R.id.tv_model).text.toString())
        tap(send)
        waitFor("the diary") { server.store().posts.size == posts + 1 }
        val diary = lastPost()
        // A diary is stored as type 0, with its model and its content.
        assertEquals(listOf(0, 2, "移植后第三天，按时吃药，心情平稳。"),
            listOf(diary.get("type").asInt, diary.get("model").asInt, diary.get("content").asString))
    }

    @Test
    fun voteWithTwoOptionsAndADuration_oneOptionCannotBeSent() {
        val posts = server.store().posts.size
        val publish = publishFromPostsTab<PublishVoteActivity>(R.id.publish_vote)
        val send = publish.mBinding.toolbar.getRightView()
        val options = publish.findViewById<ViewGroup>(R.id.llOptions)
        fun option(i: Int) = options.getChildAt(i).findViewById<EditText>(R.id.et_content)
        publish.findViewById<EditText>(R.id.etTitle).setText("移植后第几天验孕最准？")
        option(0).setText("第10天")
        // One filled option keeps send disabled, and a second one enables it.
        assertFalse(send.isEnabled)
        option(1).setText("第14天")
        assertTrue(send.isEnabled)
        // Choosing row 2 of the duration list stores the vote with day 7.
        tap(publish.findViewById<RecyclerView>(R.id.recycler).row(2))
        tap(send)
        waitFor("the vote") { server.store().posts.size == posts + 1 }
        val vote = lastPost()
        assertEquals(listOf(2, 7), listOf(vote.get("type").asInt, vote.get("day").asInt))
        // The vote keeps its options in the order they were typed.
        assertEquals(listOf("第10天", "第14天"), vote.getAsJsonArray("voteItemList").map { it.asJsonObject.get("title").asString })
    }

    @Test
    fun myPublicationsAreFilteredByVisibility_andAVisibilityIsChanged() {
        saved(token = "seed-token-10001")
        val my = launch<PublishMyActivity>(Intent(app, PublishMyActivity::class.java))
        val count = my.findViewById<TextView>(R.id.tv_num)
        waitFor("my diaries") { count.text.toString() == "全部日记(2)" }
        // The first page is asked for more than once as the pager sets up; the answers settle first.
        settle(my.window.decorView)
        my.tap(R.id.iv_filter)
        tapInDialog(R.id.model_privacy)
        // The private filter narrows the count from two diaries to one, and the all filter brings
        // back both.
        waitFor("my private diaries") { count.text.toString() == "全部日记(1)" }
        my.tap(R.id.iv_filter)
        tapInDialog(R.id.model_all)
        waitFor("all my diaries") { count.text.toString() == "全部日记(2)" }

        // The pager's first page is the fragment tagged f0, and its recycler holds the diaries.
        val list = my.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        @Suppress("UNCHECKED_CAST")
        val public = (list.adapter as BaseQuickAdapter<PostsItem, *>).data.indexOfFirst { it.id == 1 }
        val visibility = list.row(public).findViewById<TextView>(R.id.modelText)
        assertEquals("公开", visibility.text.toString())
        tap(visibility)
        tapInDialog(R.id.model_privacy)
        // The store must hold model 1 for post 1, shown as 隐私; the row is fetched again on each
        // check because a rebind can give it a new view.
        waitFor("the new visibility") { server.store().posts.first { it.get("id").asInt == 1 }.get("model").asInt == 1 }
        waitFor("the new visibility shown") { list.row(public).findViewById<TextView>(R.id.modelText).text.toString() == "隐私" }
    }
}
