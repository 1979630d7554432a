/*
 * Flags a tap as too fast when it comes 1 to 799 ms after the last accepted tap; fast taps leave
 * that shared timestamp unchanged.
 */
package com.galdevex.client.utils

object ClickUtil {

    private val CLICK_INTERVAL_TIME = 800L//间隔时间(单位:毫秒)

    private var lastClickTime: Long = 0

    fun isFastDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val intervalTime = currentTime - lastClickTime
        val isFast: Boolean = intervalTime in 1 until CLICK_INTERVAL_TIME
        if (!isFast) {
            lastClickTime = currentTime
        }
        return isFast
    }
}
