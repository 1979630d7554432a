// Stand-in for the Mojito image viewer (not served by any registry), written from the app's callers:
// start() opens MojitoActivity on the chosen images at the chosen position.
package net.mikaelzero.mojito

import android.app.Activity
import android.content.Context
import android.content.Intent
import net.mikaelzero.mojito.impl.DefaultMojitoConfig
import net.mikaelzero.mojito.loader.glide.GlideImageLoader
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory

object Mojito {
    internal var imageLoader: GlideImageLoader? = null
    internal var imageViewFactory = SketchImageLoadFactory()
    internal var config = DefaultMojitoConfig()

    /** The viewer being opened; MojitoActivity reads it. */
    internal var current: MojitoBuilder? = null

    fun initialize(
        imageLoader: GlideImageLoader,
        imageViewLoadFactory: SketchImageLoadFactory,
        mojitoConfig: DefaultMojitoConfig
    ) {
        this.imageLoader = imageLoader
        this.imageViewFactory = imageViewLoadFactory
        this.config = mojitoConfig
    }

    /** Opens the viewer; with no image url nothing opens. */
    fun start(context: Context?, builder: MojitoBuilder.() -> Unit) {
        context ?: return
        val mojitoBuilder = MojitoBuilder().apply(builder)
        if (mojitoBuilder.mojitoUrls.isEmpty()) return
        current = mojitoBuilder
        val intent = Intent(context, MojitoActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
