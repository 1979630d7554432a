/*
 * Holds one day's sign-in state and builds the date and points labels that the sign-in view shows
 * for that day.
 */
package com.galdevex.client.bean

import com.selvenor.utils.DateStrUtils
import com.galdevex.client.widget.SignInView

data class SignInBean(
    //时长
    val duration: Int,
    // 是否签到
    var haveSignedIn: Boolean,
    // 积分
    val integration: Int,
    // 签到日期
    val signInDate: String?
): SignInView.SignInItemItf {

    override fun getDateStr(): String =
        if (isToday()) "今日"
        else  signInDate ?: ""


    override fun getIntegralStr(): String =
        if (isChecked()) "已签" else "积分$integration"

    override fun isChecked(): Boolean = haveSignedIn

    /**
     * Formats the current time as MM.dd and compares that text with signInDate, so a date stored
     * in any other format never counts as today.
     */
    override fun isToday(): Boolean {
        return DateStrUtils.long2Date(System.currentTimeMillis(),"MM.dd") == signInDate
    }
}
