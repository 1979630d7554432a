package com.galdevex.client

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.splash.SplashActivity
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Set-up of the tests of the mine tab and the messages: a user who logged in on an earlier run, the
 * screens as the user reaches them, and their lists and dialogs. A tall screen, so that the lists
 * show all their rows.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class LoggedInSetup : StartSetup() {

    /** Starts the app with the saved login of the token: the splash loads the user, then the main screen. */
    fun start(token: String): MainActivity {
        saved(token = token, agree = true)
        launchApp<SplashActivity>()
        waitFor("the user") { app.userInfoJsonStr.isNotBlank() }
        pass(5)
        waitFor("the main screen") { pass(1); shadowOf(app).peekNextStartedActivity() != null }
        return next()
    }

    /** The mine tab of the started app. */
    fun mine(token: String): View {
        val main = start(token)
        main.tap(R.id.viewMine)
        return main.supportFragmentManager.findFragmentByTag("mine")!!.requireView().also { settle(it) }
    }

    /** The next screen of the given kind the app asked for (permission requests are passed over). */
    inline fun <reified T : Activity> opened(): T {
        var intent: Intent? = null
        waitFor(T::class.java.simpleName) {
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name }
            intent != null
        }
        return launch<T>(intent!!).also { settle(it.window.decorView) }
    }

    /** The views of the type under the view, outer ones first. */
    fun <T : View> find(view: View, type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) } else emptyList()

    /** The shown list under the view (the innermost one, not a pager's). */
    fun list(view: View): RecyclerView = find(view, RecyclerView::class.java).last { it.isShown }

    /** The row of the list under the view that shows the text. */
    fun row(view: View, text: String): View = list(view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    fun rows(view: View): List<List<String>> = list(view).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }

    /** The dialog fragment of the tag, once shown (by the screen, or by one of its fragments). */
    fun dialog(activity: FragmentActivity, tag: String): View {
        val managers = { listOf(activity.supportFragmentManager) + activity.supportFragmentManager.fragments.map { it.childFragmentManager } }
        waitFor("the dialog $tag") { managers().any { it.findFragmentByTag(tag) != null } }
        return (managers().firstNotNullOf { it.findFragmentByTag(tag) } as DialogFragment).dialog!!.window!!.decorView
    }

    fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /** A stored record of the backend stand-in. */
    fun entry(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v?.toString()) }
    }
}
