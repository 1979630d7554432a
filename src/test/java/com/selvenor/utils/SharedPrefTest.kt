/*
 * Checks that properties delegated to SharedPref keep String, Boolean, Int and Long values across
 * separate holder instances. It also checks that they are stored in the preferences file named
 * "default".
 */
package com.selvenor.utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefTest {

    /**
     * Each delegate takes its key and a default value whose type fixes the stored type.
     */
    private class Holder(context: Context) {
        var token: String by SharedPref(context, "token", "")
        var agree: Boolean by SharedPref(context, "agree", false)
        var count: Int by SharedPref(context, "count", 0)
        var time: Long by SharedPref(context, "time", 0L)
    }

    @Test
    fun valuesOutliveTheInstanceAndLandInTheDefaultFile() {
        val context = RuntimeEnvironment.getApplication()
        Holder(context).apply {
            token = "abc"
            agree = true
            count = 3
            time = 42L
        }
        // A fresh Holder keeps nothing in memory from the first one, so these reads have to come
        // from storage.
        val again = Holder(context)
        assertEquals("abc", again.token)
        assertEquals(true, again.agree)
        assertEquals(3, again.count)
        assertEquals(42L, again.time)
        // Reading the file directly shows that the value lands under the key given to the
        // delegate, "token", in the file "default".
        assertEquals("abc", context.getSharedPreferences("default", Context.MODE_PRIVATE).getString("token", null))
    }
}
