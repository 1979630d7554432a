// Stand-in for Mojito's Glide loader (not served by any registry), written from the app's callers:
// loads the viewer's images with Glide.
package net.mikaelzero.mojito.loader.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads a url into an image view with Glide, adding the error drawable only for a non-zero id, and
 * calls onDone whether the load succeeds or fails.
 */
class GlideImageLoader private constructor(private val context: Context) {

    internal fun load(imageView: ImageView, url: String, errorResId: Int, onDone: () -> Unit) {
        var request = Glide.with(imageView).load(url)
        if (errorResId != 0) request = request.error(errorResId)
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                      isFirstResource: Boolean): Boolean {
                onDone()
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                         dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onDone()
                return false
            }
        }).into(imageView)
    }

    companion object {
        fun with(context: Context) = GlideImageLoader(context.applicationContext)
    }
}
