/*
 * Measures a shapeable image view so its height comes from the width it receives, with the
 * proportion taken from XML attributes at construction. An integer width:height pair is used when
 * both parts are positive, else a float ratio. A ratio of 1 makes the view square, and a ratio at
 * zero or below leaves measuring to the base class.
 */
package com.selvenor.widget

import android.content.Context
import android.util.AttributeSet

import com.selvenor.R
import com.google.android.material.imageview.ShapeableImageView

open class AspectRatioShapeableImageView : ShapeableImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initializers run before this body, so the attribute values read here are the ones
     * kept.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioShapeableImageView)
        ratio = array.getFloat(R.styleable.AspectRatioShapeableImageView_ratio, 1F)
        ratioWidth = array.getInt(R.styleable.AspectRatioShapeableImageView_ratio_width, 0)
        ratioHeight = array.getInt(R.styleable.AspectRatioShapeableImageView_ratio_height, 0)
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
            // The width spec is passed as the height spec too, keeping both its size and its mode.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        else if (ratio > 0)
            // For example, width 240 and ratio 0.75 gives ceil(320.0) = 320, measured exactly.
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
