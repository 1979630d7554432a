/*
 * Supplies ScaleRulerDialog with height settings: a title string resource, a "cm" label, bounds
 * 100 to 300, a current value of 160 and a unit of 10.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import com.galdevex.client.R

class HeightPickDialog : ScaleRulerDialog() {
    override fun getTitle() = requireContext().getString(R.string.height_pick)
    override fun getUnitChar(): String = "cm"
    override fun getCurrent() = 160f
    override fun getMin() = 100
    override fun getMax() = 300
    override fun getUnit() = 10

    companion object {
        /**
         * A non-null current is stored in the arguments under "current"; with null, the bundle
         * stays empty.
         */
        fun newInstance(current: Float? = null): HeightPickDialog {
            val bundle = Bundle()
            if (current != null) {
                bundle.putFloat("current", current)
            }
            val dialog = HeightPickDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
