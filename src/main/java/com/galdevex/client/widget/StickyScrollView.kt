package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * A scroll view under a floating title bar: the bar's background fades in over the first scroll
 * of twice its height, and titleBarHeight tells how much of the content it covers.
 */
class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    private var titleBarView: View? = null
    private var btnBack: View? = null

    val titleBarHeight: Int
        get() = titleBarView?.height ?: 0

    fun bindTitleBarView(titleBarView: View, btnBack: View) {
        this.titleBarView = titleBarView
        this.btnBack = btnBack
        updateTitleBar(scrollY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateTitleBar(t)
    }

    private fun updateTitleBar(scrollY: Int) {
        val bar = titleBarView ?: return
        val distance = (bar.height * 2).coerceAtLeast(1)
        val fraction = (scrollY.toFloat() / distance).coerceIn(0f, 1f)
        bar.background?.mutate()?.alpha = (fraction * 255).toInt()
        btnBack?.alpha = 1f - fraction / 2
    }
}
