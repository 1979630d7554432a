/*
 * Shows a short toast through the application context, keeping one shared instance.
 */
package com.selvenor.utils

import android.content.Context
import android.widget.Toast

/**
 * 用来显示吐司的工具类
 */

class ToastUtil {

    companion object {

        var toast: Toast? = null

        fun show(context: Context?, text: String?) {
            if (context == null) return
            if (text != null) {
                // Cancels the previous toast so that messages replace each other rather than
                // queue. The text "timeout" is shown as "请求超时".
                toast?.cancel()
                val message = if (text == "timeout") "请求超时" else text
                toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
                toast?.setText(message)
                toast?.show()
            }
        }
    }
}
