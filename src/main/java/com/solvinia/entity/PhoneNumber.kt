/*
 * Wraps a phone number and validates it, showing a different toast for blank input than for a
 * malformed number.
 */
package com.solvinia.entity

import android.content.Context
import com.selvenor.utils.ToastUtil
import com.example.dandanbase.R
import kotlin.text.Regex

@JvmInline
value class PhoneNumber(val value: String) {
    fun legal(context: Context): Boolean {
        if (value.isBlank()) {
            ToastUtil.show(context, context.getString(R.string.input_phone))
            return false
        }
        // The anchored regex needs exactly eleven digits starting 13 through 19, so 13000000000
        // passes while a twelve-digit string fails.
        if (value.length < 11 || !Regex("^(13|14|15|16|17|18|19)\\d{9}$").matches(value)) {
            ToastUtil.show(context, context.getString(R.string.input_right_phone))
            return false
        }
        return true
    }
}
