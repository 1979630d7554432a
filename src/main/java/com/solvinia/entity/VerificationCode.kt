/*
 * Wraps a verification code and rejects it with a toast when it is shorter than six characters.
 */
package com.solvinia.entity

import android.content.Context
import com.selvenor.utils.ToastUtil
import com.example.dandanbase.R

@JvmInline
value class VerificationCode(val value: String) {
    fun legal(context: Context): Boolean {
        // Only a minimum length is enforced, so longer codes pass.
        if (value.length < 6) {
            ToastUtil.show(context, context.getString(R.string.input_right_verification))
            return false
        }
        return true
    }
}
