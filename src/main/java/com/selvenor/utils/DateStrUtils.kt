/*
 * Converts between date strings, Date objects and epoch milliseconds with SimpleDateFormat in the
 * US locale, and formats durations as text. str2Date and date2String are the base steps that
 * str2Str and the display helpers chain together. Parse failures become null, or 0 in date2Long.
 * The comment-time helpers choose between a relative phrase from replaceTime and an absolute date.
 * They compare calendar days through the yyyyMMdd strings from long2Date, in the device time zone.
 */
package com.selvenor.utils

import android.nfc.FormatException
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateStrUtils {
    /**
     * PATTERN
     */
    const val PATTERN = "yyyy-MM-dd HH:mm"

    /**
     * API时间格式
     */
    const val PATTERN_API = "yyyy-MM-dd HH:mm:ss"

    /**
     * 时间格式含有T字符
     */
    const val contains_t = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * 新时间格式
     */
    const val NEW_PATTERN = "yyyy年 MM月 dd日 HH点 mm分"

    /**
     * 老时间格式
     */
    const val OLD_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * 把日期转换为字符串
     * 默认是-[OLD_PATTERN]
     */
    fun date2String(
        source: Date?,
        pattern: String = OLD_PATTERN,
    ): String? {
        // A null source gives null. A new formatter is built on each call, so no formatter
        // instance is shared between callers.
        return try {
            source?.let {
                SimpleDateFormat(pattern, Locale.US).format(it)
            }
        } catch (e: FormatException) {
            null
        }
    }

    /**
     * 把字符串换为日期
     */
    fun str2Date(source: String?, pattern: String): Date? {
        // Stays null when source is null or parsing throws; any exception is printed and
        // swallowed.
        var result: Date? = null
        try {
            source?.let {
                result = SimpleDateFormat(pattern, Locale.US).parse(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 将时间字符串转换为另一个时间字符串
     */
    fun str2Str(
        source: String?,
        pattern: String,
        newPattern: String,
    ): String? {
        // A failed parse yields a null Date, which date2String turns into a null result.
        return date2String(str2Date(source, pattern), newPattern)
    }

    /**
     * 将时间字符串转换为另一个时间字符串
     * 默认-[OLD_PATTERN]
     */
    fun str2Str(source: String?, newPattern: String): String? {
        return str2Str(source, OLD_PATTERN, newPattern)
    }

    /**
     * 获取[PATTERN]转换为[NEW_PATTERN]
     */
    fun getShowTime(source: String?): String? {
        return str2Str(source, PATTERN, NEW_PATTERN)
    }

    /**
     * 把秒数格式化为 时:分:秒
     * 00:11:45
     */
    fun time2Str(time: Long): String {
        // Input is in seconds: 3725 gives hour 1, minute 125 / 60 = 2 and second 125 - 120 = 5, so
        // "01:02:05". Hours do not wrap at 24, so 360000 gives "100:00:00".
        val hour = time / 3600
        val minute = (time - (3600 * hour)) / 60
        val second = (time - (3600 * hour)) - (minute * 60)
        val timeStr = StringBuilder()
        if (hour < 10) {
            timeStr.append("0$hour:")
        } else {
            timeStr.append("$hour:")
        }

        if (minute < 10) {
            timeStr.append("0$minute:")
        } else {
            timeStr.append("$minute:")
        }

        if (second < 10) {
            timeStr.append("0$second")
        } else {
            timeStr.append("$second")
        }
        return timeStr.toString()
    }

    /**
     * 格式化时间
     * 1天12时21分05秒
     */
    fun formatTime(ms: Long): String {
        // Input is in milliseconds: 90061000 gives day 1, hour 3661000 / 3600000 = 1, minute 61000
        // / 60000 = 1 and second 1, so "1天01时01分01秒". The Int products stay within Int range.
        val day = ms / (24 * 60 * 60 * 1000)
        val hour = (ms % (24 * 60 * 60 * 1000) / (60 * 60 * 1000))
        val minute = (ms % (60 * 60 * 1000) / (60 * 1000))
        val second = (ms % (60 * 1000) / 1000)
        val sb = StringBuffer()
        // The day part is left out when it is zero, so short spans start at the hour.
        if (day > 0) {
            sb.append("${day}天")
        }
        if (hour < 10) {
            sb.append("0${hour}时")
        } else {
            sb.append("${hour}时")
        }

        if (minute < 10) {
            sb.append("0${minute}分")
        } else {
            sb.append("${minute}分")
        }

        if (second < 10) {
            sb.append("0${second}秒")
        } else {
            sb.append("${second}秒")
        }
        return sb.toString()
    }

    /**
     * 将时间日期转成Long时间毫秒数
     * 解析失败返回0
     */
    fun date2Long(source: String, pattern: String = OLD_PATTERN): Long {
        // A parse exception resets the value to 0, so callers get epoch 0 instead of an exception.
        var long = System.currentTimeMillis()
        try {
            val date: Date? =
                SimpleDateFormat(pattern, Locale.US).parse(source)
            date?.let {
                long = it.time
            }
        } catch (e: Exception) {
            e.printStackTrace()
            long = 0L
        }
        return long
    }

    /**
     * 将Long时间毫秒数转成时间日期字符串
     */
    fun long2Date(source: Long, pattern: String = "yyyyMMdd"): String {
        // The default yyyyMMdd output serves as the calendar-day key in isSameTime.
        return SimpleDateFormat(pattern, Locale.US).format(Date(source))
    }


    fun time2Str(time: Long, pattern: String): String {
        // Unlike the other helpers, this one uses the device locale. format accepts the Long as
        // epoch milliseconds.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(time)
    }

    /**
     * 格式化时间字符串(TXT)
     */
    fun getTimeStr(timeStr: String?, newPattern: String): String {
        // An unparsable string falls back to the current time, so it takes the relative branch
        // below.
        val time = str2Date(timeStr, contains_t)?.time ?: System.currentTimeMillis()
        // Times at least 24 hours old are shown as an absolute string in newPattern. Newer times,
        // including future ones, get a relative phrase.
        return if (System.currentTimeMillis() - time >= 24 * 3600000) {
            str2Str(timeStr, contains_t, newPattern) ?: ""
        } else {
            replaceTime(time)
        }
    }

    /**
     * 显示讯息评论时间
     */
    fun showCommentTime(timeStr: String): String {
        val time = str2Date(timeStr, contains_t)?.time ?: System.currentTimeMillis()
        // A time on the same calendar day gives a relative phrase; other days give a yyyy/MM/dd
        // date.
        return if (isSameTime(time)) {
            replaceTime(time)
        } else {
            str2Str(timeStr, contains_t, "yyyy/MM/dd") ?: ""
        }
    }

    /**
     * 显示讯息评论时间
     */
    fun showPostCommentTime(timeStr: String): String {
        // Works like showCommentTime, but reads OLD_PATTERN input and writes yyyy-MM-dd output.
        val time = str2Date(timeStr, OLD_PATTERN)?.time ?: System.currentTimeMillis()
        return if (isSameTime(time)) {
            replaceTime(time)
        } else {
            str2Str(timeStr, OLD_PATTERN, "yyyy-MM-dd") ?: ""
        }
    }

    /**
     * 判断是否是同一天
     * @param time Long
     * @return Boolean
     */
    private fun isSameTime(time: Long): Boolean {
        // Days are compared as yyyyMMdd strings, so 23:59 and 00:01 on the next day count as
        // different days.
        return long2Date(time) == long2Date(System.currentTimeMillis())
    }

    /**
     * 判断是否是同一天
     * @param date String
     * @return Boolean
     */
    fun isSameTime(date:String,pattern:String = "yyyy-MM-dd HH:mm:ss"): Boolean {
        // An unparsable date gives 0, which maps to the epoch day and so does not match today.
        val time = date2Long(date, pattern)
        return long2Date(time) == long2Date(System.currentTimeMillis())
    }
    /**
     * 替换掉时间样式
     */
    private fun replaceTime(time: Long): String {
        // Resolution is one minute. A phrase that starts with 0, such as a zero-minute span, is
        // replaced by "刚刚".
        return DateUtils.getRelativeTimeSpanString(
            time, System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_SHOW_DATE
        ).toString().let { if (it.startsWith("0")) "刚刚" else it }
    }


}
