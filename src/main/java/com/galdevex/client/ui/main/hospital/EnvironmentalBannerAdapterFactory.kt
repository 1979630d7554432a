/*
 * Factory object that returns a new MyBannerImageAdapter on each invoke call.
 */
package com.galdevex.client.ui.main.hospital

internal object EnvironmentalBannerAdapterFactory : () -> MyBannerImageAdapter {
    override fun invoke(): MyBannerImageAdapter {
        return MyBannerImageAdapter()
    }
}
