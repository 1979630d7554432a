package com.galdevex.client

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galdevex.client.ui.login.BindPhoneActivity
import com.galdevex.client.ui.login.LoginActivity
import com.galdevex.client.ui.login.LoginHomeActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.setting.password.reset.ResetPasswordActivity
import com.selvenor.api.BaseResponse
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest : StartSetup() {

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun FragmentActivity.inFragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun toast(text: String) = waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** The screen the app opens next as the named one, skipping the others it opened before. */
    private fun <T : Activity> opened(cls: Class<T>): T {
        var intent: Intent? = null
        waitFor("${cls.simpleName} to open") {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return launch(intent!!)
    }

    /** The login screen as the mine tab opens it for a logged-out user (who agreed at the splash), with the agreement ticked. */
    private fun loginHome(): LoginHomeActivity {
        saved(agree = true)
        val home = launch<LoginHomeActivity>(Intent(app, LoginHomeActivity::class.java).putExtra("go", MainActivity.GO_MINE))
        home.tap(R.id.checkAgreement)
        return home
    }

    private fun enteredTheApp(phone: String) {
        val main = opened(MainActivity::class.java)
        val userId = server.store().userByPhone(phone).userId
        assertEquals(MainActivity.GO_MINE, main.intent.getIntExtra(MainActivity.GO_EXTRA, -1))
        assertTrue(app.isLogin())
        assertTrue(app.userInfoJsonStr.contains("\"userId\":\"$userId\""))
        assertEquals(userId, V2TIMManager.getInstance().loginUser)
    }

    // A WeChat account bound to a user logs in with the code WeChat hands back; the screen hears of it only once the user is kept.
    @Test
    fun weChatLoginOfABoundAccountEntersTheApp() {
        server.store().userById("10003").openId = "wx-account-3"
        val home = loginHome()
        var userWhenHeard: String? = null
        home.mViewModel.wxLoginLiveData.observeForever { if (it is BaseResponse.StatusSuccess) userWhenHeard = app.userInfoJsonStr }
        home.tap(R.id.btnWXLogin)
        weChatAnswers("wx-account-3")
        enteredTheApp("13600000003")
        assertTrue(userWhenHeard!!.contains("\"userId\":\"10003\""))
    }

    // An unbound WeChat account asks for a phone; the SMS code binds the two and logs in.
    @Test
    fun firstWeChatLoginBindsAPhone() {
        loginHome().tap(R.id.btnWXLogin)
        weChatAnswers("wx-new")
        val bind = opened(BindPhoneActivity::class.java)
        bind.type(R.id.edtPhone, "13700000005")
        val code = smsCode("13700000005", bind)
        bind.type(R.id.edtCode, code)
        bind.tap(R.id.btnLogin)
        enteredTheApp("13700000005")
        assertEquals("wx-new", server.store().userByPhone("13700000005").openId)
    }

    // A wrong SMS code is refused; the right one logs in, and the screen hears of it only once the token is kept.
    @Test
    fun phoneCodeLoginRefusesAWrongCode() {
        loginHome().tap(R.id.btnPhoneLogin)
        val login = next<LoginActivity>()
        login.tap(R.id.checkAgreement)
        login.type(R.id.edtPhone, "13800000001")
        val code = smsCode("13800000001", login)
        login.type(R.id.edtCode, String.format("%06d", (code.toInt() + 1) % 1_000_000))
        login.tap(R.id.btnLogin)
        toast("验证码错误或已过期")
        assertFalse(app.isLogin())
        var tokenWhenHeard: String? = null
        login.mViewModel.loginLiveData.observeForever { if (it is BaseResponse.StatusSuccess) tokenWhenHeard = app.token }
        login.type(R.id.edtCode, code)
        login.tap(R.id.btnLogin)
        enteredTheApp("13800000001")
        assertEquals(server.store().userById("10001").token, tokenWhenHeard)
    }

    // A wrong password is refused; the right one logs in.
    @Test
    fun passwordLoginRefusesAWrongPassword() {
        loginHome().tap(R.id.btnPhoneLogin)
        val login = next<LoginActivity>()
        login.tap(R.id.checkAgreement)
        login.tap(R.id.btnGoAccountLogin)
        val form = login.inFragment("account")
        form.findViewById<EditText>(R.id.edtPhone).setText("13800000001")
        form.findViewById<EditText>(R.id.edtPassword).setText("1234567")
        tap(form.findViewById<View>(R.id.btnLogin))
        toast("账号或密码错误")
        assertFalse(app.isLogin())
        form.findViewById<EditText>(R.id.edtPassword).setText("123456")
        tap(form.findViewById<View>(R.id.btnLogin))
        enteredTheApp("13800000001")
    }

    /** The forgotten-password screen as the login form opens it. */
    private fun forgotPassword(): ResetPasswordActivity {
        loginHome().tap(R.id.btnPhoneLogin)
        val login = next<LoginActivity>()
        login.tap(R.id.btnGoAccountLogin)
        tap(login.inFragment("account").findViewById<View>(R.id.btnForgotPassword))
        return next()
    }

    /** Checks the phone with the SMS code sent to it; the second step once it shows. */
    private fun ResetPasswordActivity.checkPhone(phone: String): Fragment {
        type(R.id.edtPhone, phone)
        type(R.id.edtCode, smsCode(phone, this))
        tap(R.id.btnNext)
        waitFor("the second step") { supportFragmentManager.findFragmentByTag("step2")?.view?.isShown == true }
        return supportFragmentManager.findFragmentByTag("step2")!!
    }

    private fun Fragment.setPassword(password: String) {
        requireView().findViewById<EditText>(R.id.edtPassword).setText(password)
        requireView().findViewById<EditText>(R.id.edtPasswordAgain).setText(password)
        tap(requireView().findViewById<View>(R.id.btnFinished))
        waitFor("the success dialog") { childFragmentManager.findFragmentByTag("success") != null }
    }

    // The phone is checked with an SMS code, then the new password is set.
    @Test
    fun forgottenPasswordIsResetInTwoSteps() {
        forgotPassword().checkPhone("13800000001").setPassword("654321")
        assertEquals("654321", server.store().userById("10001").password)
    }

    // After going back from the second step, the password is set for the phone checked last.
    @Test
    fun passwordIsResetForThePhoneCheckedLast() {
        val reset = forgotPassword()
        val first = server.store().userByPhone("13800000001").password
        reset.checkPhone("13800000001")
        reset.tap(R.id.ivBarLeft)
        pass(60) // the first code's countdown
        reset.checkPhone("13900000002").setPassword("654321")
        assertEquals("654321", server.store().userByPhone("13900000002").password)
        assertEquals(first, server.store().userByPhone("13800000001").password)
    }
}
