package com.galdevex.client.ui.main.posts.post

import com.galdevex.client.databinding.LayoutDiaryContentBinding
import com.galdevex.client.ui.main.hospital.VideoBannerAdapter
import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.NumIndicator

/**
 * Configures the viewer opened from the banner. The banner position given here is converted by the
 * helper into an index into urls.
 */
internal class BannerMojitoConfigurer(
    private val bannerMojitoHelper: VideoBannerAdapter.BannerMojitoHelper,
    private val view: LayoutDiaryContentBinding,
    private val position: Int
) : (MojitoBuilder) -> Unit {
    override fun invoke(builder: MojitoBuilder) {
        with(builder) {
            urls(bannerMojitoHelper.urls)
            views(view.banner)
            position(bannerMojitoHelper.getMojitoPosition(position))
            setIndicator(NumIndicator())
            // The callback is handed the same helper and binding, so paging in the viewer moves
            // the banner.
            setOnMojitoListener(BannerMojitoCallback(bannerMojitoHelper, view))
        }
    }
}
