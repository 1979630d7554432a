/*
 * Configures the image viewer opened from the top banner: it shows the helper's URLs, ties them to
 * the banner view and keeps the banner in step through BannerMojitoCallback.
 */
package com.galdevex.client.ui.main.hospital

import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.NumIndicator

class BannerMojitoBuilderAction(
    private val bannerMojitoHelper: VideoBannerAdapter.BannerMojitoHelper,
    private val activity: HospitalDetailActivity,
    private val position: Int
): (MojitoBuilder) -> Unit {
    override fun invoke(builder: MojitoBuilder) {
        // The banner position is not passed in directly; the helper maps it to the viewer page
        // index first.
        builder.urls(bannerMojitoHelper.urls)
            .views(activity.mBinding.banner)
            .position(bannerMojitoHelper.getMojitoPosition(position))
            .setIndicator(NumIndicator())
            .setOnMojitoListener(BannerMojitoCallback(bannerMojitoHelper, activity))
    }
}
