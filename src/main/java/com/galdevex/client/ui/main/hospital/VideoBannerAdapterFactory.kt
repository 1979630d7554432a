/*
 * Factory object that builds a new VideoBannerAdapter on each invoke call.
 */
package com.galdevex.client.ui.main.hospital

internal object VideoBannerAdapterFactory : () -> VideoBannerAdapter {
    override fun invoke(): VideoBannerAdapter {
        return VideoBannerAdapter()
    }
}
