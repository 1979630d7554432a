/*
 * Runs a two-step fragment flow inside one container: init shows step one, nextStep swaps in step
 * two, and back either returns to step one or closes the activity. The listener supplies the
 * fragments and gets a hook before each change, and step records which of the two is showing.
 */
package com.galdevex.client.ui.setting.password

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvenor.utils.addFragment

class StepHelper(
    val activity: FragmentActivity,
    val containerId: Int,
    private val listener: StepHelperListener
) {
    /**
     * 0 while step one shows and 1 while step two shows; only previousTep reads it.
     */
    private var step = 0
    private val fragments: Array<Fragment?> by lazy { arrayOfNulls(2) }

    fun init() {
        activity.addFragment(containerId, listener.getFragment1(), "step1")
        step = 0
    }

    fun back() {
        // Back from step two returns to step one, and back from step one ends the activity.
        if (!previousTep()) {
            activity.finish()
        }
    }

    private fun previousTep(): Boolean {
        return if (step == 1) {
            listener.doPreviousTep()
            activity.addFragment(containerId, getFragment1(), "step1")
            step = 0
            true
        } else {
            false
        }
    }

    fun nextStep() {
        listener.doNextTep()
        // The second step is built anew each time, with what the first step passes on now (the phone).
        fragments[1]?.let { activity.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        fragments[1] = null
        activity.addFragment(containerId, getFragment2(), "step2")
        step = 1
    }

    private fun getFragment1(): Fragment {
        if (fragments[0] == null) {
            fragments[0] = listener.getFragment1()
        }
        return fragments[0]!!
    }

    private fun getFragment2(): Fragment {
        if (fragments[1] == null) {
            fragments[1] = listener.getFragment2()
        }
        // If listener.getFragment2() returns null, this !! throws.
        return fragments[1]!!
    }
}
