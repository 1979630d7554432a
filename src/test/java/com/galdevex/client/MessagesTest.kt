/*
 * Walks through the message centre, its lists, the robot screen and the service chat as logged-in
 * seed users. Each test checks both what the screens show and what reaches the server's store.
 * Each private helper taps one control and returns the screen it opened, so a test chains them:
 * mine tab to message centre to one list, or doctor tab to robot to chat. Store entries added
 * before the first screen opens are what those screens then load.
 */
package com.galdevex.client

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.example.ratingbar.RatingBar
import com.galdevex.client.ui.care.center.CareCenterActivity
import com.galdevex.client.ui.notice.NoticeActivity
import com.galdevex.client.ui.notice.NoticeHomeActivity
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.robot.MyTUIGroupChatActivity
import com.galdevex.client.ui.robot.RobotActivity
import com.galdevex.client.ui.statistics.clue.ClueActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessagesTest : LoggedInSetup() {

    /** The message centre, from the bell of the mine tab. */
    private fun messages(token: String): NoticeHomeActivity {
        tap(mine(token).findViewById(R.id.btnNotice))
        return opened()
    }

    /** One list of the message centre. */
    private fun open(home: NoticeHomeActivity, title: String): NoticeActivity {
        // Rows are found by their title text, so the title must match the menu exactly.
        tap(row(home.window.decorView, title))
        return opened()
    }

    private fun robot(): RobotActivity {
        // The doctor tab of a logged-in start leads to the robot screen rather than the login
        // screen.
        tap(start("seed-token-10001").findViewById(R.id.viewDoctor))
        return opened()
    }

    /** The service chat, from the robot's chat button (聊天). */
    private fun chat(robot: RobotActivity): MyTUIGroupChatActivity {
        tap(robot.findViewById(R.id.btnChat))
        return opened()
    }

    private fun send(chat: MyTUIGroupChatActivity, text: String) {
        // The chat input must hold exactly one EditText and one Button; single() fails the test if
        // the layout holds more.
        val input = find(chat.window.decorView, InputView::class.java).single()
        find(input, EditText::class.java).single().setText(text)
        tap(find(input, Button::class.java).single())
        settle(chat.window.decorView)
    }

    /**
     * Reads only the message list, so toolbar and input texts never count as messages.
     */
    private fun messagesOf(chat: MyTUIGroupChatActivity) = texts(find(chat.window.decorView, MessageRecyclerView::class.java).single())

    /** The user sends a message to the service, leaves the chat and comes back to it. */
    private fun askAndReturn(text: String): MyTUIGroupChatActivity {
        val robot = robot()
        val chat = chat(robot)
        send(chat, text)
        // The busy reply is checked before the chat is finished, so the screen returned below is a
        // second opening that must reload the history.
        assertTrue("当前人工客服较忙，请稍后……" in texts(chat.window.decorView))
        chat.finish()
        return chat(robot)
    }

    @Test
    fun messageCentreCountsWhatIsUnread() {
        val home = messages("seed-token-10001")
        // The seven menus are compared in their on-screen order, by each row's first text.
        val menus = listOf("评论与回复", "收到的赞", "新增粉丝", "官方消息", "日日活动助手", "健康小管家", "机构新评论")
        assertEquals(menus, rows(home.window.decorView).map { it.first() })
        // A row with unread items shows its title and then the count; a row with none shows the
        // title alone.
        assertEquals(listOf("评论与回复", "2"), texts(row(home.window.decorView, "评论与回复")))
        assertEquals(listOf("官方消息", "2"), texts(row(home.window.decorView, "官方消息")))
        open(home, "评论与回复").finish()
        // Back on the message centre, the user pulls the list down.
        find(home.window.decorView, SmartRefreshLayout::class.java).first().autoRefresh()
        settle(home.window.decorView)
        // The comments list was opened and the centre refreshed, so its count is gone, while the
        // unopened official row keeps its 2.
        assertEquals(listOf("评论与回复"), texts(row(home.window.decorView, "评论与回复")))
        assertEquals(listOf("官方消息", "2"), texts(row(home.window.decorView, "官方消息")))
    }

    @Test
    fun commentsAndRepliesLeadToThePostAndTheWriter() {
        val list = open(messages("seed-token-10001"), "评论与回复")
        val comment = row(list.window.decorView, "作息规律真的很重要，坚持！")
        assertTrue(texts(comment).containsAll(listOf("糖糖妈妈", "备孕三个月的作息调整：每天十一点前睡觉，坚持散步，叶酸一天一片。")))
        tap(comment)
        // The id extra is read as a Serializable and compared through its string form, so the
        // check holds whether the screen puts a number or a numeric string.
        assertEquals(1L, opened<PostDetailActivity>().intent.getSerializableExtra("id").toString().toLong())
        tap(row(list.window.decorView, "作息规律真的很重要，坚持！").findViewById(R.id.ivPortrait))
        // The portrait of the same row opens the writer's home page, keyed by user id 10003.
        assertEquals("10003", opened<UserHomePageActivity>().intent.getStringExtra("user_id"))
    }

    @Test
    fun likesLeadToThePost() {
        val list = open(messages("seed-token-10001"), "收到的赞")
        val like = row(list.window.decorView, "糖糖妈妈")
        assertTrue(texts(like).toString(), "加油！我也在促排，一起好孕。" in texts(like))
        tap(like)
        assertEquals(2L, opened<PostDetailActivity>().intent.getSerializableExtra("id").toString().toLong())
    }

    @Test
    fun newFanIsFollowedBack() {
        // A care entry from 10003 to 10001, stamped now, gives 10001 a new fan to follow back.
        server.store().cares.add(entry("careUserId" to "10003", "passiveUserId" to "10001", "createdTime" to now()))
        val list = open(messages("seed-token-10001"), "新增粉丝")
        tap(row(list.window.decorView, "糖糖妈妈").findViewById(R.id.tv_focus))
        // The follow back is checked in the store as the reverse entry, from 10001 to 10003.
        waitFor("the follow back") { server.store().cares.any { it.get("careUserId").asString == "10001" && it.get("passiveUserId").asString == "10003" } }
    }

    @Test
    fun assistantListsAndWhereAnItemLeads() {
        // This bind of 10001 to 10003 under the role name 姐姐 is what the health list's item then
        // points at.
        server.store().careBinds.add(entry("id" to 1, "userId" to "10001", "bindUserId" to "10003", "roleName" to "姐姐", "createdTime" to "2026-01-01 00:00:00"))
        val home = messages("seed-token-10001")
        val official = open(home, "官方消息")
        val notices = server.store().officialNotices.map { it.get("message").asString }
        // Every official notice in the store must appear on the official list.
        assertTrue(texts(official.window.decorView).containsAll(notices))
        official.finish()
        val health = open(home, "健康小管家")
        tap(row(health.window.decorView, "你呵护的姐姐发布了新内容"))
        val centre = opened<CareCenterActivity>()
        assertEquals("10003", centre.intent.getStringExtra("id"))
        assertTrue("姐姐的空间" in texts(centre.window.decorView))
    }

    @Test
    fun robotAnswersAndRefusesAnEmptyQuestion() {
        val robot = robot()
        // Sending with an empty field gives a toast instead of a question.
        tap(robot.findViewById(R.id.btnSend))
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        robot.findViewById<EditText>(R.id.edt).setText("叶酸")
        // Typing alone fills the recommendations, before anything is sent.
        settle(robot.window.decorView)
        assertTrue("叶酸应该什么时候开始吃？" in texts(robot.findViewById(R.id.recyclerRecommend)))
        tap(robot.findViewById(R.id.btnSend))
        settle(robot.window.decorView)
        val answer = server.store().robotQuestions.first().get("answer").asString
        // The last two messages of the conversation must be the question and then the stored
        // answer of the first robot question.
        assertEquals(listOf("叶酸", answer), texts(robot.findViewById(R.id.recycler)).takeLast(2))
    }

    @Test
    fun serviceChatKeepsItsHistory() {
        val chat = askAndReturn("你好，想咨询试管流程")
        // After the return the history shows the sent text exactly once, and the store holds one
        // chat message whose MsgBody.Text is that text.
        assertEquals(listOf("你好，想咨询试管流程"), messagesOf(chat))
        assertEquals("你好，想咨询试管流程", server.store().chatMessages.single().getAsJsonObject("MsgBody").get("Text").asString)
    }

    @Test
    fun serviceChatIsEndedAndRated() {
        val chat = askAndReturn("你好")
        val close = chat.findViewById<TextView>(R.id.btnClose)
        assertEquals("结束会话", close.text.toString())
        tap(close)
        // The user reads the question first: the app then taps 服务评价 for them, which takes a
        // tap only half a second (wall clock) after the last.
        Thread.sleep(500)
        // btn2 of the close dialog confirms ending the conversation, which then brings up the
        // rating dialog.
        tap(dialog(chat, "close").findViewById(R.id.btn2))
        val rating = dialog(chat, "rating")
        // The same button now reads as the rating action, and the chat shows the ended notice.
        assertEquals("服务评价", close.text.toString())
        assertTrue("当前会话已结束" in messagesOf(chat))
        // Submitting before any star is chosen is refused with a toast.
        tap(rating.findViewById(R.id.btnSubmit))
        assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast())
        val stars = rating.findViewById<RatingBar>(R.id.ratingBar)
        // A down event at x = width - 1 lands on the rightmost star, which the store later holds
        // as evaluationStar 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, stars.width - 1f, 1f, 0))
        assertTrue("非常满意" in texts(rating))
        tap(rating.findViewById(R.id.btnSubmit))
        waitFor("the rating") { server.store().chatRatings.isNotEmpty() }
        val given = server.store().chatRatings.single()
        // The rating carries the user, the service account and the star count, all compared as
        // strings.
        assertEquals(listOf("10001", "kf_service_01", "5"), listOf("userId", "customerId", "evaluationStar").map { given.get(it).asString })
        settle(chat.window.decorView)
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
        // Once the rating is given, the close button is no longer shown.
        assertFalse(close.isShown)
        // The adviser has left: a new question asks for the service again.
        send(chat, "还有一个问题")
        assertTrue("当前人工客服较忙，请稍后……" in texts(chat.window.decorView))
    }

    @Test
    fun unreadBadgesOfTheMineTab() {
        // A consultation came in for the institution of 13900000002 just now.
        server.store().consults.add(entry("id" to 3, "institutionId" to "1", "userId" to "10001", "name" to "王女士", "remark" to "咨询费用", "createdTime" to now()))
        val mine = mine("seed-token-10002")
        assertEquals("7", mine.findViewById<TextView>(R.id.vNoticeUnread).text.toString())
        // Looks the row up again on each call, so it reads the dot of the list as it is after a
        // refresh.
        val dot = { title: String -> row(mine.findViewById(R.id.recycler), title).findViewById<View>(R.id.dot).isShown }
        assertTrue(dot("用户咨询"))
        assertFalse(dot("竞价排名"))
        tap(row(mine.findViewById(R.id.recycler), "用户咨询"))
        // Opening the consultations and settling the mine tab again must clear that row's dot.
        opened<ClueActivity>()
        settle(mine)
        assertFalse(dot("用户咨询"))
    }
}
