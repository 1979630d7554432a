// Stand-in for Mojito's MojitoBuilder (not served by any registry), written from the app's callers:
// the images, start position, indicator, listener and progress view of one viewer.
package net.mikaelzero.mojito

import android.view.View
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.impl.SimpleMojitoViewCallback
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

class MojitoBuilder {
    // Named apart from the builder functions: inside a caller's lambda they must not hide the
    // caller's own urls, views or position.
    internal val mojitoUrls = mutableListOf<String>()
    internal var mojitoViews: List<View> = emptyList()
    internal var mojitoPosition = 0
    internal var mojitoIndicator: NumIndicator? = null
    internal var mojitoListener: SimpleMojitoViewCallback? = null
    internal var mojitoProgressLoader: InstanceLoader<IProgress>? = null

    fun urls(url: String?): MojitoBuilder {
        mojitoUrls.clear()
        url?.let { mojitoUrls.add(it) }
        return this
    }

    fun urls(urls: List<String>?): MojitoBuilder {
        mojitoUrls.clear()
        urls?.let { mojitoUrls.addAll(it) }
        return this
    }

    /**
     * The views the images were shown in. The stand-in opens without a transition from them, so
     * they are only kept.
     */
    fun views(view: View?): MojitoBuilder {
        mojitoViews = listOfNotNull(view)
        return this
    }

    fun views(views: Array<View>): MojitoBuilder {
        mojitoViews = views.toList()
        return this
    }

    fun position(position: Int): MojitoBuilder {
        mojitoPosition = position
        return this
    }

    fun setIndicator(indicator: NumIndicator?): MojitoBuilder {
        mojitoIndicator = indicator
        return this
    }

    fun setOnMojitoListener(listener: SimpleMojitoViewCallback?): MojitoBuilder {
        mojitoListener = listener
        return this
    }

    fun setProgressLoader(loader: InstanceLoader<IProgress>?): MojitoBuilder {
        mojitoProgressLoader = loader
        return this
    }
}
