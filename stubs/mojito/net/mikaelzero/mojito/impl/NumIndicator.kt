// Stand-in for Mojito's NumIndicator (not served by any registry), written from the app's callers:
// "n/total" in white at the bottom of the viewer.
package net.mikaelzero.mojito.impl

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class NumIndicator {
    private var textView: TextView? = null

    internal fun attach(parent: FrameLayout) {
        val text = TextView(parent.context)
        text.setTextColor(Color.WHITE)
        text.textSize = 16f
        val margin = (24 * parent.resources.displayMetrics.density).toInt()
        parent.addView(text, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .apply { bottomMargin = margin })
        textView = text
    }

    internal fun onPageSelected(position: Int, total: Int) {
        textView?.text = "${position + 1}/$total"
    }
}
