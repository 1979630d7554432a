// Stand-in for Mojito's Kotlin extensions (not served by any registry), written from the app's
// callers.
package net.mikaelzero.mojito.ext

import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.MojitoBuilder

/** Opens the viewer from a list; the views with imageViewId in its rows are the source views. */
fun RecyclerView.mojito(@IdRes imageViewId: Int, builder: MojitoBuilder.() -> Unit) {
    val views = (0 until childCount).mapNotNull { getChildAt(it).findViewById<View>(imageViewId) }
    Mojito.start(context) {
        views(views.toTypedArray())
        builder()
    }
}

/** Opens the viewer on one image url, from this image view. */
fun ImageView.mojito(url: String?) {
    Mojito.start(context) {
        urls(url)
        views(this@mojito)
    }
}
