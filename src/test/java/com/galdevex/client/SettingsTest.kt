/*
 * Drives the settings, profile, phone, password, WeChat, notification, write-off and complaint
 * screens through Robolectric against the backend server that StartSetup starts. It then checks
 * both what the screens show and what the server's store holds. Each test seeds a logged-in user
 * with savedUser and launches a screen. It reaches later screens either with next, for plain
 * starts, or with forResult. forResult launches the screen started for a result, runs steps on it,
 * waits for it to finish and hands its result back to the caller. Server answers arrive on the
 * main looper, so the tests advance it with waitFor and pass rather than asserting at once.
 */
package com.galdevex.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galdevex.client.ui.complaints.ComplaintsActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.mine.writeoff.WriteOffActivity
import com.galdevex.client.ui.main.mine.writeoff.WriteOffHintActivity
import com.galdevex.client.ui.setting.NotificationActivity
import com.galdevex.client.ui.setting.SettingActivity
import com.galdevex.client.ui.setting.password.change.ChangePasswordActivity
import com.galdevex.client.ui.setting.phone.EditPhoneActivity
import com.galdevex.client.ui.setting.phone.VerifyPhoneActivity
import com.galdevex.client.ui.setting.profile.InfoActivity
import com.galdevex.client.ui.setting.profile.OtherAccountActivity
import com.galdevex.client.ui.setting.profile.city.CityActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest : StartSetup() {

    /**
     * Replaces the whole text of the EditText with that id; an id not found in this activity fails
     * with a NullPointerException.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Works for any TextView, EditText included, and turns the text into a plain String so asserts
     * can compare it with literals.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The shown view under this one with the text. */
    private fun View.withText(text: String): View? = when {
        // isShown is false if this view or any ancestor is not visible, so a hidden group hides
        // everything under it.
        !isShown -> null
        // Only an exact whole-text match counts; a TextView whose text merely contains the wanted
        // words is passed over.
        this is TextView && this.text.toString() == text -> this
        // Searches depth-first in child order, so when two shown views carry the same text, the
        // first in layout order wins.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun FragmentActivity.confirm(tag: String) {
        // Presses btn2 in the dialog fragment with that tag; the cast and !! make the test fail at
        // once if no such dialog is showing.
        tap((supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById<View>(R.id.btn2))
    }

    /**
     * ShadowToast only reports the most recent toast, so this polls until the latest one carries
     * exactly this text.
     */
    private fun toast(text: String) = waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** The screen the activity opened for a result, and that result handed back once the screen closed. */
    private fun <T : Activity> Activity.forResult(use: (T) -> Unit) {
        // Taking the request removes it from the shadow's queue, so nested or later forResult
        // calls see the next request.
        val started = shadowOf(this).nextStartedActivityForResult
        val screen = launch<T>(started.intent)
        use(screen)
        // The result is read only after finish(), so resultCode and resultIntent are final; a
        // screen that never closes fails here on waitFor's timeout.
        waitFor("${screen.javaClass.simpleName} to close") { screen.isFinishing }
        // receiveResult matches the stored intent to its request code and calls the caller's
        // onActivityResult with the screen's result.
        shadowOf(this).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun settings() = launch<SettingActivity>(Intent(app, SettingActivity::class.java))

    private fun profile() = launch<InfoActivity>(Intent(app, InfoActivity::class.java))

    /**
     * Looked up in the store on every access, so asserts made after a save see the server's
     * current record.
     */
    private val me get() = server.store().userById("10001")

    // The update check finds no newer release; logging out opens a fresh main screen on the home tab.
    @Test
    fun settingsCheckForUpdatesAndLogOut() {
        savedUser("10001")
        val settings = settings()
        settings.tap(R.id.vAppUpdate)
        toast("已经是最新版本了")
        settings.tap(R.id.vExitApp)
        // The exit row asks first; only confirming the dialog tagged "exit" logs out.
        settings.confirm("exit")
        assertFalse(app.isLogin())
        assertTrue(settings.isFinishing)
        // next fails if the settings screen started nothing.
        val main = next<MainActivity>()
        // One second of looper time lets the new main screen add its fragments before they are
        // counted.
        pass(1)
        // Exactly one fragment tagged home, so the home tab has not been added twice.
        assertEquals(1, main.supportFragmentManager.fragments.count { it.tag == "home" })
        assertTrue(main.supportFragmentManager.findFragmentByTag("home")!!.isVisible)
    }

    // A picked picture, cropped square, is uploaded and saved as the avatar with the other changes.
    @Test
    fun profileEditSavesAnUploadedAvatar() {
        savedUser("10001")
        val photo = File(app.cacheDir, "photo.png")
        // An 80 by 40 PNG written to the cache dir, later handed back to the screen as the picked
        // content.
        photo.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val info = profile()
        info.tap(R.id.info_header)
        // The avatar tap must first ask for content with ACTION_GET_CONTENT; the test answers with
        // the file's Uri, as a picker would.
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The crop screen starts later than the pick result arrives, so this polls; peek leaves
        // the request queued for forResult to take.
        waitFor("the crop screen") { shadowOf(info).peekNextStartedActivityForResult() != null }
        info.forResult<UCropActivity> { tap(it.window.decorView.withText("完成")!!) }
        // The avatar is uploaded as soon as the crop returns, before the form is saved.
        waitFor("the upload") { server.store().files.keys.any { it.startsWith("upload/") } }
        info.tap(R.id.radioMan)
        info.tap(R.id.save)
        toast("修改成功")
        // single fails if more than one upload/ key was stored.
        val file = server.store().files.keys.single { it.startsWith("upload/") }
        // The message argument shows the actual avatar value if it does not end in the uploaded
        // key.
        assertTrue(me.avatar, me.avatar.endsWith("/$file"))
        // radioMan, tapped before saving, is stored as sex 1.
        assertEquals(1, me.sex)
    }

    // A city found by name is kept as where the user lives.
    @Test
    fun cityIsChosenBySearch() {
        savedUser("10001")
        val info = profile()
        info.tap(R.id.info_city)
        info.forResult<CityActivity> { city ->
            city.type(R.id.edtSearch, "成都")
            city.tap(R.id.btnSearch)
            // Search results load asynchronously; polling for the row also proves the search ran.
            waitFor("the cities found") { city.window.decorView.withText("成都市") != null }
            // A city that does not match the search must not be listed, so the list was filtered,
            // not just scrolled.
            assertNull(city.window.decorView.withText("杭州市"))
            tap(city.window.decorView.withText("成都市")!!)
        }
        // The screen joins province and city with a hyphen as soon as the result comes back,
        // before any save.
        assertEquals("四川省-成都市", info.text(R.id.tvCity))
        info.tap(R.id.save)
        toast("修改成功")
        assertEquals("四川省-成都市", me.toLive)
    }

    // The current phone is confirmed (a wrong one refused), then the new one with its SMS code.
    @Test
    fun phoneIsChangedWithACodeSentToTheNewOne() {
        savedUser("10001")
        val info = profile()
        info.tap(R.id.info_phone)
        info.forResult<VerifyPhoneActivity> { verify ->
            verify.type(R.id.edit_phone, "13800000009")
            // The number typed is not the user's, so the save is refused and the screen stays
            // open.
            verify.tap(R.id.save)
            toast("手机号码错误")
            // The number that matches user 10001, so this save moves on to EditPhoneActivity.
            verify.type(R.id.edit_phone, "13800000001")
            verify.tap(R.id.save)
            verify.forResult<EditPhoneActivity> { edit ->
                edit.type(R.id.edtPhone, "13700000009")
                // smsCode taps the get-code button and returns the code the server printed; it
                // must come before the code is typed.
                val code = smsCode("13700000009", edit)
                edit.type(R.id.edtCode, code)
                edit.tap(R.id.save)
                toast("修改成功")
            }
        }
        // The store already holds the new number once both screens have closed.
        assertEquals("13700000009", me.phone)
        // The profile shows the new number masked: the middle four digits become stars, giving
        // 137, ****, 0009.
        waitFor("the new phone") { info.text(R.id.et_phone) == "137****0009" }
    }

    // The phone is checked with an SMS code, then the new password is set.
    @Test
    fun passwordIsChangedAfterAnSmsCheck() {
        savedUser("10001")
        profile().tap(R.id.info_password)
        val change = next<ChangePasswordActivity>()
        // The current phone is prefilled and masked.
        assertEquals("138****0001", change.text(R.id.edtPhone))
        val code = smsCode("13800000001", change)
        change.type(R.id.edtCode, code)
        change.tap(R.id.btnNext)
        // The step2 fragment only exists once the server accepts the code, hence the safe calls.
        waitFor("the second step") { change.supportFragmentManager.findFragmentByTag("step2")?.view?.isShown == true }
        val step2 = change.supportFragmentManager.findFragmentByTag("step2")!!
        // Looked up under step2's own view, so these are the fields of the second step.
        step2.requireView().findViewById<EditText>(R.id.edtPassword).setText("abcdef")
        step2.requireView().findViewById<EditText>(R.id.edtPasswordAgain).setText("abcdef")
        tap(step2.requireView().findViewById<View>(R.id.btnFinished))
        // The success dialog is a child fragment of step2, not of the activity.
        waitFor("the success dialog") { step2.childFragmentManager.findFragmentByTag("success") != null }
        assertEquals("abcdef", me.password)
    }

    // WeChat's code binds the WeChat account; unbinding, confirmed, clears it.
    @Test
    fun weChatIsBoundAndUnbound() {
        savedUser("10001")
        profile().tap(R.id.otherAccount)
        val other = next<OtherAccountActivity>()
        assertEquals("未绑定", other.text(R.id.tvWXAccount))
        other.tap(R.id.itemWX)
        // Sends WeChat's sign-in reply, as the WeChat app would after the tap on itemWX.
        weChatAnswers("wx-account-1")
        waitFor("the binding") { other.text(R.id.tvWXAccount) == "微信用户" }
        assertEquals("wx-account-1", me.openId)
        other.tap(R.id.itemWX)
        // Tapping a bound account asks before unbinding, under the tag "unbind".
        other.confirm("unbind")
        waitFor("the unbinding") { other.text(R.id.tvWXAccount) == "未绑定" }
        assertNull(me.openId)
    }

    // A notification kind switched off is kept off on the server.
    @Test
    fun notificationKindIsSwitchedOff() {
        savedUser("10001")
        settings().tap(R.id.vNotification)
        val notifications = next<NotificationActivity>()
        // A lambda, so the row is looked up again on each call; two parent steps climb from the
        // label to the row holding switch1 and vClick.
        val row = { notifications.window.decorView.withText("收到的赞")!!.parent.parent as View }
        waitFor("the kinds") { notifications.window.decorView.withText("收到的赞") != null }
        assertTrue(row().findViewById<CompoundButton>(R.id.switch1).isChecked)
        // The tap goes to the row's click area, not to the switch itself.
        tap(row().findViewById<View>(R.id.vClick))
        waitFor("the switch") { !row().findViewById<CompoundButton>(R.id.switch1).isChecked }
        // Exactly one off record for this user and kind id 2, so repeated taps did not store
        // duplicates.
        assertEquals(1, server.store().notificationsOff.count { it["userId"].asString == "10001" && it["id"].asString == "2" })
    }

    // An ordinary account is written off at once and logged out.
    @Test
    fun ordinaryAccountIsWrittenOff() {
        savedUser("10001")
        settings().tap(R.id.vWriteOff)
        next<WriteOffHintActivity>().tap(R.id.btnNext)
        // Kept to end the screen as the system does once it has finished.
        val controller = Robolectric.buildActivity(WriteOffActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val writeOff = controller.get()
        // On this screen the phone is prefilled unmasked.
        assertEquals("13800000001", writeOff.text(R.id.edtPhone))
        val code = smsCode("13800000001", writeOff)
        writeOff.type(R.id.edtCode, code)
        writeOff.tap(R.id.btnNext)
        waitFor("the write-off") { server.store().userById("10001") == null }
        // The confirm view may not exist before the write-off succeeds, hence the safe call.
        waitFor("the last notice") { writeOff.findViewById<View>(R.id.confirm)?.isShown == true }
        writeOff.tap(R.id.confirm)
        assertTrue(writeOff.isFinishing)
        controller.destroy()
        // The login is checked only after destroy.
        assertFalse(app.isLogin())
        next<MainActivity>()
    }

    // An institution's write-off (after its account check) waits for review and can be withdrawn.
    @Test
    fun institutionWriteOffGoesToReview() {
        savedUser("10002")
        // Opened directly with write_off_state 1, skipping the hint screen.
        val writeOff = launch<WriteOffActivity>(Intent(app, WriteOffActivity::class.java).putExtra("write_off_state", 1))
        val code = smsCode("13900000002", writeOff)
        writeOff.type(R.id.edtCode, code)
        writeOff.tap(R.id.btnNext)
        waitFor("the review state") { writeOff.findViewById<View>(R.id.btn1)?.isShown == true }
        // One cancellation request is stored, while the user still exists, awaiting review.
        assertEquals(1, server.store().cancellations.size)
        assertTrue(server.store().users.contains(server.store().userById("10002")))
        writeOff.tap(R.id.btn1)
        // btn1 withdraws the request, which empties the store's cancellations.
        waitFor("the withdrawal") { server.store().cancellations.isEmpty() }
    }

    // A complaint left unsent is kept as a draft; a blank one is refused; a sent one reaches the server.
    @Test
    fun complaintIsKeptAsADraftThenSent() {
        savedUser("10001")
        val first = launch<ComplaintsActivity>(Intent(app, ComplaintsActivity::class.java))
        first.type(R.id.edit, "希望增加夜间模式")
        // Leaving with Back, not by sending, is what keeps the text as a draft.
        first.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(first.isFinishing)
        val again = launch<ComplaintsActivity>(Intent(app, ComplaintsActivity::class.java))
        assertEquals("希望增加夜间模式", again.text(R.id.edit))
        // Text of spaces alone counts as blank and is refused with a toast.
        again.type(R.id.edit, "  ")
        again.tap(R.id.save)
        toast("请输入您的反馈意见")
        again.type(R.id.edit, "希望增加夜间模式")
        again.tap(R.id.save)
        // The screen closes only after the server accepted the complaint.
        waitFor("the complaint") { again.isFinishing }
        assertEquals("希望增加夜间模式", server.store().complaints.single()["message"].asString)
        // After sending, the draft is stored as an empty string, not removed, so getString returns
        // it rather than the null default.
        assertEquals("", app.getSharedPreferences("default", Context.MODE_PRIVATE).getString("complaints", null))
    }
}
