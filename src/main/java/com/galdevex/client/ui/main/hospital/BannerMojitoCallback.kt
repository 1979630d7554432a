package com.galdevex.client.ui.main.hospital

import net.mikaelzero.mojito.impl.SimpleMojitoViewCallback

class BannerMojitoCallback(private val bannerMojitoHelper: VideoBannerAdapter.BannerMojitoHelper,
                           val activity: HospitalDetailActivity
): SimpleMojitoViewCallback(){
    /**
     * Maps the viewer page back to a banner position. The banner item is one higher, while the
     * indicator takes the unshifted position.
     */
    override fun onViewPageSelected(position: Int) {
        val targetRealPosition = bannerMojitoHelper.getBannerPosition(position)
        activity.mBinding.banner.setCurrentItem(targetRealPosition + 1, false)
        activity.mBinding.banner.indicator?.onPageSelected(targetRealPosition)
    }
}
