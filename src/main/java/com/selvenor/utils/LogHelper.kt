/*
 * Provides logging entry points with empty bodies, so nothing is output.
 */
package com.selvenor.utils

/**
 * 日志工具类
 * 当前不输出任何日志
 */

class LogHelper {

    companion object {

        fun logD(msg: String?) {}

        fun logI(msg: String) {}

        fun logE(msg: String?) {}
    }
}
