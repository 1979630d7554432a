package com.galdevex.client.ui.main.hospital

import net.mikaelzero.mojito.impl.SimpleMojitoViewCallback

class BannerMojitoCallback(private val bannerMojitoHelper: VideoBannerAdapter.BannerMojitoHelper,
                           val activity: HospitalDetailActivity
): SimpleMojitoViewCallback(){
    /**
     * Maps the viewer page back to a banner position. The banner does not loop, so its item and
     * the indicator take the same position.
     */
    override fun onViewPageSelected(position: Int) {
        val targetRealPosition = bannerMojitoHelper.getBannerPosition(position)
        activity.mBinding.banner.setCurrentItem(targetRealPosition, false)
        activity.mBinding.banner.indicator?.onPageSelected(targetRealPosition)
    }
}
