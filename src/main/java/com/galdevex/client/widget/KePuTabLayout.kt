/*
 * Draws a rounded white triangle under the selected tab. The constructor reserves dp26 of bottom
 * padding as room for it. selectTab rebuilds the shared path once the tab view is laid out, and
 * onDraw paints that path after the normal tab drawing, so nothing shows until a tab is first
 * selected.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import com.galdevex.client.R
import com.google.android.material.tabs.TabLayout

class KePuTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    private val mPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE//画笔颜色
            textSize = 16f//画笔字体大小
            isAntiAlias = true//画笔是否抗锯齿
            pathEffect = CornerPathEffect(10f) //画笔转角弧度
        }
    }
    private val path: Path by lazy {
        Path()
    }
    private val dp26: Float by lazy {
        context.resources.getDimension(R.dimen.dp_26)
    }
    private val dp47: Float by lazy {
        context.resources.getDimension(R.dimen.dp_47)
    }

    init {
        init()
    }

    private fun init() {
        setPadding(0, 0, 0, dp26.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, mPaint)
    }

    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        super.selectTab(tab, updateIndicator)
        // Posted so that left and width hold laid-out values. For example, left 200 and width 100
        // put the apex at x 250, dp26 above the bottom, with a dp47-wide base on the bottom edge.
        tab?.view?.post {
            val x = tab.view!!.left + tab.view!!.width / 2f
            path.reset()
            path.moveTo(x, height - dp26)
            path.lineTo(x + dp47 / 2, height.toFloat())
            path.lineTo(x - dp47 / 2, height.toFloat())
            path.close()
            invalidate()
        }
    }
}
