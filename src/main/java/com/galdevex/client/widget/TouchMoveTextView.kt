/*
 * A text view the user can drag within its parent, which snaps to the nearer side edge and stays
 * inside the top and bottom margins on release. Every shift goes through noteLayout, which records
 * the bounds and sets isNote. From then on, layout places the view at those recorded bounds
 * instead of where the parent asks, so a relayout does not undo the drag. layout also caches the
 * parent's size for the snapping, and the parent must be a ViewGroup.
 */
package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat

class TouchMoveTextView : AppCompatTextView {
    private var parentWidth = 0 //父容器的宽度
    private var parentHeight = 0 //父容器的高度
    private var actionX = 0f
    private var actionY = 0f
    private var isMove = false
    private var mTouchSlop = 0f
    /**
     * Set by the first drag and never cleared; from then on layout ignores the bounds the parent
     * requests.
     */
    private var isNote = false
    private var leftM = 0
    private var topM = 0
    private var rightM = 0
    private var bottomM = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        parentWidth = (parent as ViewGroup).width
        parentHeight = (parent as ViewGroup).height
        if (!isNote) {
            super.layout(l, t, r, b)
        } else {
            // Keeps the recorded position but pins it above the bottom margin if it would
            // overflow; e.g. parent height 1000, margin 20, height 100 and bottomM 1050 give top
            // 880 and bottom 980.
            if (bottomM > parentHeight - getMarginVertical()) {
                // 超出父容器底部时贴住底部边距
                val maxBottom = this.parentHeight - getMarginVertical()
                super.layout(leftM, maxBottom - height, rightM, maxBottom)
            } else {
                super.layout(leftM, topM, rightM, bottomM)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                actionX = event!!.x
                actionY = event.y
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                // event.x is relative to the view, so after each shift the next delta is again
                // measured from the grab point. An event only moves the view when its delta
                // exceeds the touch slop.
                if (Math.abs(event!!.x - actionX) > mTouchSlop || Math.abs(event.y - actionY) > mTouchSlop) {
                    offsetLeftAndRight((event.x - actionX).toInt())
                    offsetTopAndBottom((event.y - actionY).toInt())
                    noteLayout()
                    isMove = true
                }
                if (isMove) {
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // The view's center is left of the parent's when left is below half the free
                // width; e.g. with parent 1080 and width 200, left 300 is under 440, so the view
                // snaps to the left margin.
                if (left < (parentWidth - width) / 2) {
                    offsetLeftAndRight(-left + getMarginHorizontal())
                } else {
                    offsetLeftAndRight(parentWidth - left - width - getMarginHorizontal())
                }
                val mTop = getMarginVertical()
                if (top < mTop) {
                    offsetTopAndBottom(-top + mTop)
                } else if (top > parentHeight - height - mTop) {
                    offsetTopAndBottom(parentHeight - top - height - mTop)
                }
                noteLayout()
                // Skipping super after a drag keeps the release from being handled as a click.
                if (isMove) {
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Larger of the top and bottom margins, or 0 when the layout params carry no margins.
     */
    private fun getMarginVertical() =
        maxOf((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

    private fun getMarginHorizontal() =
        maxOf((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)

    private fun noteLayout() {
        isNote = true
        leftM = left
        topM = top
        rightM = right
        bottomM = bottom
    }
}
