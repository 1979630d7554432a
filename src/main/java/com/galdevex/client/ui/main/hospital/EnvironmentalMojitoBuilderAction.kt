/*
 * Configures the image viewer for the environment banner, using every URL in the activity's
 * environment adapter and syncing back through EnvironmentalMojitoCallback.
 */
package com.galdevex.client.ui.main.hospital

import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.NumIndicator

class EnvironmentalMojitoBuilderAction(
    private val activity: HospitalDetailActivity,
    private val position: Int
): (MojitoBuilder) -> Unit {

    override fun invoke(builder: MojitoBuilder) {
        // The given position is used as the viewer page as it is, with no mapping.
        builder.urls(activity.bannerEnvironmentalAdapter.getAllData())
            .views(activity.mBinding.bannerEnvironmental)
            .position(position)
            .setIndicator(NumIndicator())
            .setOnMojitoListener(EnvironmentalMojitoCallback(activity))
    }
}
