/*
 * Sizes an image view so its height follows its width, using the drawable's proportions when one
 * is set, else the pair given to setSize, else normal image view measuring.
 */
package com.selvenor.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class AdjustImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var sWidth = 0
    private var sHeight = 0

    /**
     * Null or zero in either argument turns the fallback off, and the pair is only consulted while
     * no drawable is set.
     */
    fun setSize(sWidth: Int?, sHeight: Int?) {
        this.sWidth = sWidth ?: 0
        this.sHeight = sHeight ?: 0
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (drawable != null) {
            //获取measureSpec中的宽度
            val width = MeasureSpec.getSize(widthMeasureSpec)
            //计算控件的高度
            val height = Math.ceil((width * drawable.intrinsicHeight * 1.0 / drawable.intrinsicWidth)).toInt()
            // For example, width 300 with a 400x200 drawable gives height 150; the width is taken
            // from the spec size whatever its mode.
            setMeasuredDimension(width, height)
        } else if (sWidth != 0 && sHeight != 0) {
            //获取measureSpec中的宽度
            val width = MeasureSpec.getSize(widthMeasureSpec)
            //计算控件的高度
            val height = Math.ceil((width * sHeight * 1.0 / sWidth)).toInt()
            setMeasuredDimension(width, height)
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }
}
