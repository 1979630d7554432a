// Stand-in for Mojito's DefaultPercentProgress (not served by any registry), written from the app's
// callers: a spinner in the middle of the page while its image loads.
package net.mikaelzero.mojito.impl

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import net.mikaelzero.mojito.interfaces.IProgress

class DefaultPercentProgress : IProgress {
    private var progressBar: ProgressBar? = null

    override fun attach(parent: FrameLayout) {
        val bar = ProgressBar(parent.context)
        parent.addView(bar, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        progressBar = bar
    }

    override fun onLoadFinished() {
        progressBar?.visibility = View.GONE
    }
}
