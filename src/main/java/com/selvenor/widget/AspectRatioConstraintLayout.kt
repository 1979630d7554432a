/*
 * Measures a constraint layout whose height is set from the width it is given. An integer
 * width:height pair wins when both parts are positive. Otherwise a float ratio of width over
 * height is used: 1 copies the width spec into the height, and any value at or below zero leaves
 * measuring unchanged. The pair and ratio come from XML attributes, and setRatio can replace the
 * pair later.
 */
package com.selvenor.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.selvenor.R

class AspectRatioConstraintLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    /**
     * This body runs after the property initializers below, so the XML values are not reset to the
     * defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioConstraintLayout)
        ratio = array.getFloat(R.styleable.AspectRatioConstraintLayout_ratio, 1F)
        ratioWidth = array.getInt(R.styleable.AspectRatioConstraintLayout_ratio_width, 0)
        ratioHeight = array.getInt(R.styleable.AspectRatioConstraintLayout_ratio_height, 0)
        array.recycle()
    }

    private var ratio: Float = 1F
    private var ratioWidth: Int = 0
    private var ratioHeight: Int = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioWidth > 0 && ratioHeight > 0)
            // For example, width 300 with ratio_width 16 and ratio_height 9 gives ceil(168.75) =
            // 169, measured exactly.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    Math.ceil((MeasureSpec.getSize(widthMeasureSpec) * ratioHeight * 1.0 / ratioWidth)).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        else if (ratio == 1F)
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        else if (ratio > 0) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    Math.ceil((MeasureSpec.getSize(widthMeasureSpec) * 1.0 / ratio)).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Null or zero clears the pair, so measuring falls back to the float ratio.
     */
    fun setRatio(ratioWidth: Int?, ratioHeight: Int?) {
        this.ratioWidth = ratioWidth ?: 0
        this.ratioHeight = ratioHeight ?: 0
        requestLayout()
    }
}
