// Stand-in for Mojito's Sketch view factory (not served by any registry), written from the app's
// callers: makes the image view of each viewer page (fit to the screen, no zoom).
package net.mikaelzero.mojito.view.sketch

import android.content.Context
import android.widget.ImageView

class SketchImageLoadFactory {
    internal fun createImageView(context: Context): ImageView {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return imageView
    }
}
