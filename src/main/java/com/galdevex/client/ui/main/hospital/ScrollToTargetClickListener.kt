/*
 * Scrolls the detail page toward an OverlayItem's target view. The target's top ends up below a
 * gap equal to the anchorGroup height plus the scroll view's titleBarHeight, so the target is not
 * hidden under those bars.
 */
package com.galdevex.client.ui.main.hospital

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.selvenor.utils.clickEnable

/**
 * 点击滚动到目标View位置
 */
class ScrollToTargetClickListener(
    private val triggerView: View,
    private val item: HospitalDetailActivity.OverlayItem,
    private val activity: HospitalDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!triggerView.clickEnable()) return
        triggerView as LinearLayoutCompat
        // Hidden targets are skipped. For example, a target top of 2000, an anchorGroup height of
        // 120 and a titleBarHeight of 200 scroll to y 1680.
        if (item.targetView.isVisible) {
            activity.mBinding.scrollView.smoothScrollTo(
                0,
                item.targetView.top - activity.mBinding.anchorGroup.height - activity.mBinding.scrollView.titleBarHeight
            )
        }
    }
}
