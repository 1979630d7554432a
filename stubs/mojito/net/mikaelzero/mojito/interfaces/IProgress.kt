// Stand-in for Mojito's IProgress (not served by any registry), written from the app's callers: the
// view a page shows while its image loads.
package net.mikaelzero.mojito.interfaces

import android.widget.FrameLayout

interface IProgress {
    fun attach(parent: FrameLayout)

    fun onLoadFinished()
}
