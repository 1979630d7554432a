/*
 * Loads images into ImageViews with Glide, with the placeholder, error image and caching chosen
 * per call. loadOssVideo and loadPortrait feed the public load. That load returns early for a
 * blank URL or a finishing or destroyed Activity, then builds RequestOptions and hands off to the
 * private load that starts the request. A successful load tags the view with glideLoadState set to
 * 1.
 */
package com.solvinia.utils

import android.app.Activity
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import com.example.dandanbase.R

object GlideHelper {

    fun loadOssVideo(url: String?, view: ImageView?) {
        // Posting to the view delays the work until the view's queue runs, after layout, so
        // view.height can give the snapshot height. Only URLs ending exactly in ".mp4" are
        // rewritten, so one with a query string after ".mp4" loads unchanged.
        view?.post {
            // mp4 链接追加 OSS 视频截帧参数, 截取一帧作为缩略图
            var link = url
            if (link != null && link.endsWith(".mp4")) {
                link =
                    "$link?x-oss-process=video/snapshot,t_1000,m_fast,f_jpg,w_0,h_${view.height},ar_auto"
            }
            load(link, view)
        }
    }

    /**
     * A null view does nothing. A null or blank URL shows placeRes if it is given and otherwise
     * leaves the view as it was, with no request started.
     */
    fun load(
        url: String?,
        view: ImageView?,
        @DrawableRes placeRes: Int? = null,
        @DrawableRes errorRes: Int = R.drawable.ps_image_placeholder,
        cacheable: Boolean = true,
    ) {
        if (view != null) {
            if (url.isNullOrBlank()) {
                placeRes?.let { view.setImageResource(it) }
                return
            }

            //activity 已destroyed情况下 return
            val ac = view.context
            if (ac is Activity) {
                if (ac.isFinishing || ac.isDestroyed) {
                    return
                }
            }
            load(url, view, getOptions(placeRes, errorRes, cacheable))
        }
    }

    fun loadPortrait(url: String?, view: ImageView?) {
        load(url, view, R.drawable.ic_default_portrait, R.drawable.ic_default_portrait)
    }

    /**
     * With cacheable false, the request skips both the memory cache and the disk cache. The
     * placeholder is added only when placeRes is given, and animation is always turned off.
     */
    private fun getOptions(placeRes: Int?, errorRes: Int, cacheable: Boolean): RequestOptions {
        var requestOptions = if (cacheable) {
            RequestOptions().error(errorRes)
        } else {
            RequestOptions().error(errorRes)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        placeRes?.let { requestOptions = requestOptions.placeholder(it) }
        return requestOptions.dontAnimate()
    }

    /**
     * Both listener callbacks return false so Glide still applies the loaded or error drawable
     * itself.
     */
    private fun load(url: String, view: ImageView, requestOptions: RequestOptions) {
        Glide.with(view)
            .load(url)
            .apply(requestOptions)
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean,
                ): Boolean {
                    // Only success sets this tag. A failed load leaves any earlier tag value on
                    // the view.
                    view.setTag(R.id.glideLoadState, 1)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean,
                ): Boolean {
                    return false
                }
            })
            .into(view)
    }
}
