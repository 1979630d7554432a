/*
 * Fades ViewPager2 pages by their distance from the center: opaque at position 0 and transparent
 * at -1 or 1. For example, position -0.25 gives alpha 0.75, and 0.4 gives 0.6.
 */
package com.galdevex.client.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ViewPagerScale() : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Pages more than one page away are hidden.
        if (position < -1) { // [-Infinity,-1)
            page.alpha = 0f // 屏幕外左侧
        } else if (position <= 0) { // [-1,0]
            page.alpha = 1 + position // 透明度由0->1
            page.translationY = 0f // 与底边重合
            page.scaleX = 1f // 默认缩放
            page.scaleY = 1f
        } else if (position <= 1) { // (0,1]
            page.alpha = 1 - position // 透明度由1->0
            page.translationY = 0f
            page.scaleX = 1f
            page.scaleY = 1f
        } else {
            // (1,+Infinity]
            // 屏幕外右侧
            page.alpha = 0f
        }
    }

}
