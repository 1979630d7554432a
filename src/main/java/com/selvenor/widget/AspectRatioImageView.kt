/*
 * Measures an image view whose height is computed from the given width, using ratio attributes
 * from XML that cannot be changed afterwards. Both integer parts must be positive to be used.
 * Otherwise the float ratio applies, with 1 meaning square and zero or below meaning ordinary
 * measuring.
 */
package com.selvenor.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.selvenor.R

open class AspectRatioImageView : AppCompatImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two shorter constructors lead here with defStyleAttr 0. The body runs after the property
     * initializers, so the values read here stay.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)
        ratio = array.getFloat(R.styleable.AspectRatioImageView_ratio, 1F)
        ratioWidth = array.getInt(R.styleable.AspectRatioImageView_ratio_width, 0)
        ratioHeight = array.getInt(R.styleable.AspectRatioImageView_ratio_height, 0)
        array.recycle()
    }

    private var ratio: Float = 1F
    private var ratioWidth: Int = 0
    private var ratioHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioWidth > 0 && ratioHeight > 0)
            // The height is rounded up, so width 100 with a 3:2 pair gives ceil(66.67) = 67.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    Math.ceil((MeasureSpec.getSize(widthMeasureSpec) * ratioHeight * 1.0 / ratioWidth)).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        else if (ratio == 1F)
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        else if (ratio > 0)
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
