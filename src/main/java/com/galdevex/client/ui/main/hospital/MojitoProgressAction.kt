/*
 * Configures an image viewer over the honor adapter's data, starting at page i, with a numeric
 * indicator and a percent progress display; unlike the banner viewers, it sets no source views and
 * no page listener.
 */
package com.galdevex.client.ui.main.hospital

import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

class MojitoProgressAction(
    private val activity: HospitalDetailActivity,
    private val i: Int
): (MojitoBuilder) -> Unit {
    override fun invoke(builder: MojitoBuilder) {
        builder.urls(activity.honorAdapter.data)
            .position(i)
            .setProgressLoader(object : InstanceLoader<IProgress> {
                override fun providerInstance(): IProgress {
                    return DefaultPercentProgress()
                }
            })
            .setIndicator(NumIndicator())
    }
}
