/*
 * Keeps the environment banner in step with the image viewer as the user moves between pages.
 */
package com.galdevex.client.ui.main.hospital

import net.mikaelzero.mojito.impl.SimpleMojitoViewCallback

class EnvironmentalMojitoCallback(val activity: HospitalDetailActivity): SimpleMojitoViewCallback() {
    override fun onViewPageSelected(position: Int) {
        val targetRealPosition = position
        // The banner item index is one ahead of the viewer page, while the indicator is not: page
        // 0 sets item 1 and indicator 0.
        activity.mBinding.bannerEnvironmental.setCurrentItem(targetRealPosition + 1, false)
        activity.mBinding.bannerEnvironmental.indicator?.onPageSelected(targetRealPosition)
    }
}
