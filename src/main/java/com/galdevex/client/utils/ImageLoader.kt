/*
 * Loads an image URL into a Bitmap with Glide and hands it to a callback, either as-is or cropped
 * to a circle. A null URL calls back null at once, on the caller's thread. Otherwise the callback
 * runs later with the bitmap, or with null when loading fails, and the request follows the
 * lifecycle of the given context.
 */
package com.galdevex.client.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ImageLoader {
    fun load(context: Context, url: String?, success: (Bitmap?) -> Unit) {
        if (url == null) {
            success(null)
        } else {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        success(resource)
                    }

                    // Failure also reports null, so callers cannot tell a null URL from a failed
                    // load.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        success(null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    fun loadCircle(context: Context, url: String?, success: (Bitmap?) -> Unit) {
        if (url == null) {
            success(null)
        } else {
            // The circle crop runs inside Glide before delivery, so the callback receives the
            // cropped bitmap.
            val apply = RequestOptions.circleCropTransform()
            Glide.with(context)
                .asBitmap()
                .apply(apply)
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        // A recycled bitmap is reported as null, the same as a failed load.
                        if (resource.isRecycled) {
                            success(null)
                        } else {
                            success(resource)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        success(null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
}
