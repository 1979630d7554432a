/*
 * getSize widens the line metrics around the text's vertical centre to fit the image. draw then
 * places the image so its middle sits on that same centre, measured from the baseline.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image in a line of text, centred on the text instead of sitting on its baseline.
 */
class VerticalAlignImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        fm?.let {
            val fontHeight = it.descent - it.ascent
            // centerY is measured from the baseline. For example, with ascent -40 and descent 10
            // the centre is -15, so a 20-pixel image spans -25 to -5.
            val centerY = it.ascent + fontHeight / 2
            it.ascent = centerY - rect.height() / 2
            it.top = it.ascent
            it.descent = centerY + rect.height() / 2
            it.bottom = it.descent
        }
        // The width is rect.right, which matches the drawable's width when its bounds start at 0.
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetricsInt
        // (descent + ascent) / 2 is the text centre relative to baseline y. Subtracting half the
        // image height puts the image's top where its middle lands on that centre.
        val transY = y + (fm.descent + fm.ascent) / 2 - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
