/*
 * Sets up the ScaleRulerDialog base as a weight picker: a 10–150 kg range with a step of 5, a
 * starting value of 50 and a title from a string resource. newInstance stores "current" in the
 * arguments only when a value is given.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import com.galdevex.client.R

class WeightPickDialog : ScaleRulerDialog() {

    override fun getCurrent(): Float {
        return 50f
    }
    override fun getMin(): Int {
        return 10
    }

    override fun getMax(): Int {
        return 150
    }

    override fun getUnitChar(): String {
        return "kg"
    }

    override fun getTitle(): String {
        return requireContext().getString(R.string.weight_pick)
    }

    override fun getUnit(): Int {
        return 5
    }
    companion object{
        fun newInstance(current: Float?=null) = WeightPickDialog().apply {
            arguments = Bundle().apply {
                current?.apply {
                    putFloat("current",this)
                }
            }
        }
    }
}
