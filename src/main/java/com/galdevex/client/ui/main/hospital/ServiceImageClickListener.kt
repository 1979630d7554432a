/*
 * Opens the Mojito image viewer for a service item's picture. The item's ivContent view from
 * serviceBinding is passed as the source view, and clicks are ignored when clickEnable() on the
 * trigger view is false.
 */
package com.galdevex.client.ui.main.hospital

import android.view.View
import com.selvenor.utils.clickEnable
import com.selvenor.widget.AdjustImageView
import com.galdevex.client.bean.ScopeBean
import com.galdevex.client.databinding.ItemDetailServiceBinding
import net.mikaelzero.mojito.Mojito

/**
 * 服务图片点击查看大图
 */
class ServiceImageClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity,
    private val info: ScopeBean,
    private val serviceBinding: ItemDetailServiceBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!triggerView.clickEnable()) return
        // Throws ClassCastException unless the trigger view is an AdjustImageView. The view handed
        // to Mojito is ivContent from serviceBinding, not the clicked view.
        triggerView as AdjustImageView

        Mojito.start(activity) {
            urls(info.picture)
            views(
                serviceBinding.ivContent
            )
        }
    }
}
