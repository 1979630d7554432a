/*
 * Checks, under Robolectric with a plain Application, that an OptionDialog built with two options
 * around a null one lists only the two texts in order. It also checks that clicking a row runs
 * that option's action and no other.
 */
package com.galdevex.client.ui.dialog

import android.app.Application
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionDialogTest {

    @Test
    fun builderOptionsAreShownAndATapRunsItsAction() {
        // setup() takes the activity through its lifecycle to resumed, so its fragment manager can
        // commit the dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        OptionDialog.Builder()
            .addOption(OptionDialog.Option("复制", Color.BLACK) { picked += "复制" })
            .addOption(null)
            .addOption(OptionDialog.Option("举报", Color.BLACK) { picked += "举报" })
            .show(activity.supportFragmentManager)
        // Runs pending main-thread work so the show transaction is committed before the dialog is
        // looked up by its tag "option".
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.findFragmentByTag("option") as OptionDialog
        val group = dialog.requireView().findViewById<LinearLayout>(com.galdevex.client.R.id.optionGroup)
        val texts = (0 until group.childCount).map {
            group.getChildAt(it).findViewById<TextView>(com.galdevex.client.R.id.tv).text.toString()
        }
        assertEquals(listOf("复制", "举报"), texts)

        // Index 1 is 举报 because the null option adds no row. The looper is idled again so work
        // posted by the click runs before picked is read.
        group.getChildAt(1).findViewById<TextView>(com.galdevex.client.R.id.tv).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("举报"), picked)
    }
}
