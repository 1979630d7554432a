/*
 * Keeps the banner in step with the image viewer as its pages change.
 */
package com.galdevex.client.ui.main.posts.post

import com.galdevex.client.databinding.LayoutDiaryContentBinding
import com.galdevex.client.ui.main.hospital.VideoBannerAdapter
import net.mikaelzero.mojito.impl.SimpleMojitoViewCallback

/**
 * 回调监听
 */
class BannerMojitoCallback(
    private val bannerMojitoHelper: VideoBannerAdapter.BannerMojitoHelper,
    private val view: LayoutDiaryContentBinding
) : SimpleMojitoViewCallback() {
    override fun onViewPageSelected(position: Int) {
        val bannerPosition = bannerMojitoHelper.getBannerPosition(position)
        // Jumps without animation to one past the helper's position, so a result of 2 selects item
        // 3.
        view.banner.setCurrentItem(bannerPosition + 1, false)
    }
}
