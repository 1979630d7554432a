/*
 * Draws the entries evenly spaced down the view and turns each touch's y position into an entry
 * index, calling the listener only when that index changes. onDraw and onTouchEvent both use
 * itemHeight, so the row a touch lands in is the row drawn there.
 */
package com.example.lettersbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical index bar: touching or sliding over an entry reports it to the listener, once per
 * change.
 */
class LettersBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnLetterChangeListener {
        fun onLetterChange(index: Int, letter: LettersInf)
    }

    private val letters = mutableListOf<LettersInf>()
    private var listener: OnLetterChangeListener? = null
    /**
     * Index last reported; -1 means none, so the next touch always reports.
     */
    private var current = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setLetters(letters: List<LettersInf>) {
        this.letters.clear()
        this.letters.addAll(letters)
        current = -1
        invalidate()
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener?) {
        this.listener = listener
    }

    /**
     * Height divided by entry count, e.g. 520 px over 26 entries gives 20 px; 0 when empty.
     */
    private val itemHeight: Float
        get() = if (letters.isEmpty()) 0f else height.toFloat() / letters.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = itemHeight
        letters.forEachIndexed { index, letter ->
            val y = h * index + h / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter.getShowValue(), width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without entries the touch is not consumed, and coerceIn below never gets a max of -1.
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // E.g. y 45 with 20 px rows gives 2; touches above or below the bar clamp to the
                // first or last entry.
                val index = (event.y / itemHeight).toInt().coerceIn(0, letters.size - 1)
                if (index != current) {
                    current = index
                    listener?.onLetterChange(index, letters[index])
                }
            }
            // Clearing on release lets the next touch report the same entry again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current = -1
        }
        return true
    }
}
