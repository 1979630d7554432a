/*
 * Measures a frame layout whose height is derived from its width, with settings read only from XML
 * attributes. A positive width:height integer pair takes priority. Otherwise a float ratio of
 * width over height applies, and a ratio at or below zero keeps normal measuring.
 */
package com.selvenor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.selvenor.R

open class AspectRatioFrameLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    /**
     * Runs after the property initializers, so the values read here are the ones kept.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout)
        ratio = array.getFloat(R.styleable.AspectRatioFrameLayout_ratio, 1F)
        ratioWidth = array.getInt(R.styleable.AspectRatioFrameLayout_ratio_width, 0)
        ratioHeight = array.getInt(R.styleable.AspectRatioFrameLayout_ratio_height, 0)
        array.recycle()
    }

    private var ratio: Float = 1F
    private var ratioWidth: Int = 0
    private var ratioHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioWidth > 0 && ratioHeight > 0)
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    Math.ceil((MeasureSpec.getSize(widthMeasureSpec) * ratioHeight * 1.0 / ratioWidth)).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        else if (ratio == 1F)
            // The height reuses the width spec, mode included, giving a square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        else if (ratio > 0)
            // For example, width 300 and ratio 1.5 gives an exact height of ceil(200.0) = 200.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    Math.ceil((MeasureSpec.getSize(widthMeasureSpec) * 1.0 / ratio)).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }
}
