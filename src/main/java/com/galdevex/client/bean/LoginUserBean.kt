/*
 * Carries a user's profile and token, keeping nick and phone private behind getters. The stored
 * phone is decrypted with DESUtils before it is masked or shown in full, and showNick falls back
 * to the masked phone when nick is blank. isInfoComplete requires a nick, a sex of 1 or 2 and an
 * age.
 */
package com.galdevex.client.bean

import com.selvenor.utils.ellipsis
import com.solvinia.utils.DESUtils

data class LoginUserBean(val avatar: String?,
                         private val nick: String?,
                         private val phone: String?,
                         val token: String?,
                         val userId: String?,
                         val sex: Int?,//1男2女
                         val age: String?,
                         val email: String?,
                         val toLive: String?,
                         val dcid: String?,
                         val openId: String?,
                         val wxnick: String?,
                         val role: Int?,
                         val talentStatus: Boolean) {


    /**
     *脱敏手机号码
     */
    val showPhone: String
        get() = if (phone.isNullOrBlank()) "" else getShowPhone(DESUtils.decrypt(phone))

    /**
     * Keeps the first three characters and everything from index 7, so 13812345678 becomes
     * 138****5678; seven or fewer characters give an empty string.
     */
    private fun getShowPhone(phone: String): String =
        if (phone.length > 7)
            "${phone.substring(0, 3)}****${phone.substring(7, phone.length)}"
        else ""

    /**
     * 解密后的完整手机号码
     */
    val realPhone: String
        get() = if (phone.isNullOrBlank()) "" else DESUtils.decrypt(phone)

    /**
     * Returns the stored phone unchanged, without decrypting it.
     */
    val encryptionPhone: String?
        get() = phone

    /**
     *脱敏名称
     */
    val showNick: String
        get() =
            if (nick.isNullOrBlank() && phone.isNullOrBlank()) ""
            else
                if (nick.isNullOrBlank()) showPhone else nick.ellipsis(6)


    /**
     * Returns the raw nick without shortening.
     */
    val realNick: String?
        get() = nick

    companion object {
        //性别 1 = 男，2 = 女
        const val SEX_MAN = 1
        const val SEX_WOMEN = 2
    }

    /**
     * 判断个人用户信息是否完善
     */
    fun isInfoComplete(): Boolean {
        if (nick.isNullOrBlank()) {
            //昵称为空返回false
            return false
        }
        // Null or any value other than 1 or 2 fails.
        if (!(sex == SEX_MAN || sex == SEX_WOMEN)) {
            //性别不匹配
            return false
        }
        if (age.isNullOrBlank()) {
            //年龄为空返回false
            return false
        }
        return true
    }
}
