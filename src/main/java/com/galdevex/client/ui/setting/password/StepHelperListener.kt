/*
 * Supplies the two step fragments and hooks that run before each step change.
 */
package com.galdevex.client.ui.setting.password

import androidx.fragment.app.Fragment

interface StepHelperListener {

    fun getFragment1(): Fragment
    fun getFragment2(): Fragment?

    fun doNextTep()

    fun doPreviousTep()
}
