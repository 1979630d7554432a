// Stand-in for Mojito's SimpleMojitoViewCallback (not served by any registry), written from the
// app's callers: told the page index whenever the viewer pages to another image.
package net.mikaelzero.mojito.impl

open class SimpleMojitoViewCallback {
    open fun onViewPageSelected(position: Int) {}
}
