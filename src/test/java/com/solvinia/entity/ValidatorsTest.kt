/*
 * Checks legal() of PhoneNumber, Password and VerificationCode, and the toast each one shows on
 * failure, read through ShadowToast.
 */
package com.solvinia.entity

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatorsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun phoneNumber() {
        // Whitespace-only input counts as empty: it gets the prompt to enter a number, not the
        // format message.
        assertFalse(PhoneNumber(" ").legal(context))
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // Eleven digits starting with 12 fail, and so do ten digits starting with 138. The toast
        // checked next comes from the ten-digit case.
        assertFalse(PhoneNumber("12345678901").legal(context))
        assertFalse(PhoneNumber("1381234567").legal(context))
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(PhoneNumber("13812345678").legal(context))
    }

    @Test
    fun passwordAndCodeNeedSixCharacters() {
        // The boundaries are 5 characters failing and 6 passing for the password, and 4 failing
        // and 6 passing for the code.
        assertFalse(Password("12345").legal(context))
        assertEquals("请输入至少6位密码", ShadowToast.getTextOfLatestToast())
        assertTrue(Password("123456").legal(context))
        assertFalse(VerificationCode("1234").legal(context))
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast())
        assertTrue(VerificationCode("123456").legal(context))
    }
}
