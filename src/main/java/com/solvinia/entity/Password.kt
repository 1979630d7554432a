/*
 * Wraps a password and checks its length, showing a toast when it is too short.
 */
package com.solvinia.entity

import android.content.Context
import com.selvenor.utils.ToastUtil
import com.example.dandanbase.R

@JvmInline
value class Password(val value: String) {
    fun legal(context: Context): Boolean {
        // Only length is checked: five characters fail and six pass.
        if (value.length < 6) {
            ToastUtil.show(context, context.getString(R.string.input_register_password))
            return false
        }
        return true
    }
}
