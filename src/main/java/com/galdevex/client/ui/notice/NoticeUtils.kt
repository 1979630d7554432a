/*
 * Formats a notice timestamp for display. Blank input gives null, a time that
 * DateStrUtils.isSameTime accepts gives sameDayStr or HH:mm, and any other time gives yyyy-MM-dd.
 */
package com.galdevex.client.ui.notice

import com.selvenor.utils.DateStrUtils

class NoticeUtils {
    companion object {
        /**
         * 获取需要用于显示的时间
         * @param timeStr 原时间
         * @param sameDayStr 同一天时显示的文本，为空时显示 HH:mm
         * @return HH:mm / yyyy-MM-dd
         */
        fun getShowTime(timeStr: String?, sameDayStr: String? = null): String? {
            return if (timeStr.isNullOrBlank()) {
                null
            } else if (DateStrUtils.isSameTime(timeStr)) {
                // A blank sameDayStr counts as absent, so getShowTime(t, " ") shows HH:mm for a
                // same-day time.
                if (sameDayStr.isNullOrBlank()) DateStrUtils.str2Str(timeStr, "HH:mm") else sameDayStr
            } else {
                DateStrUtils.str2Str(timeStr, "yyyy-MM-dd")
            }
        }
    }
}
