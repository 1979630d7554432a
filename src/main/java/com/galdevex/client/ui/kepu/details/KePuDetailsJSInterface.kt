/*
 * Lets page JavaScript in a WebView open images and ties JavaScript to a Lifecycle: it is enabled
 * on each resume and disabled on each pause. openImage hands a URL to the Mojito image viewer.
 */
package com.galdevex.client.ui.kepu.details

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import net.mikaelzero.mojito.Mojito

class KePuDetailsJSInterface(
    val context: Context,
    val lifecycle: Lifecycle,
    val webView: WebView
) {

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                webView.settings.javaScriptEnabled = true
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                webView.settings.javaScriptEnabled = false
            }
        })
    }

    @JavascriptInterface
    fun openImage(url: String?) {
        url?.also {
            Mojito.start(context){
                urls(url)
            }
        }
    }
}
