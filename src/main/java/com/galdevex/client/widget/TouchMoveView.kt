/*
 * Lets a view be dragged inside its parent. On release it snaps to the nearer left or right edge
 * and is pulled back within the parent's top and bottom. Each drag step and each release records
 * the view's bounds, and onLayout reapplies them so a later layout pass keeps the dragged
 * position.
 */
package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * 拖动控件
 */
class TouchMoveView : View {
    private var mTouchSlop: Float = 0f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val viewConfiguration = ViewConfiguration.get(context)
        mTouchSlop = viewConfiguration.scaledTouchSlop.toFloat()
    }


    /**
     * This is the touch point at ACTION_DOWN in view-local coordinates; because each offset moves
     * the view under the finger, the distance from this point is the step to apply.
     */
    private var actionX=0f
    private var actionY=0f
    private var isMove = false
    private var leftM: Int = 0
    private var topM: Int = 0
    private var rightM: Int = 0
    private var bottomM: Int = 0
    /**
     * Set after the first drag; from then on onLayout restores the bounds stored in leftM through
     * bottomM.
     */
    private var isNote = false
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    // 已拖动过时按记录的位置布局
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!isNote)
            super.onLayout(changed, left, top, right, bottom)
        else {
            super.onLayout(changed, leftM, topM, rightM, bottomM)
            // View's own onLayout does not set bounds, so these offsets are what move the view
            // back to the stored position.
            offsetLeftAndRight(leftM - this.left)
            offsetTopAndBottom(topM - this.top)
        }
        val parent =this.getParent() as ViewGroup
        parentWidth = parent.width
        parentHeight = parent.height
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                //按下时设为false
                isMove = false
                actionX = event.x
                actionY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                //滑动
                val targetX = event.x
                val targetY = event.y
                // Each step is measured from the down point, so every step must exceed the slop;
                // with a slop of 8, a 5 px move is ignored and a 10 px move shifts the view by 10.
                if (abs(targetX - actionX) > mTouchSlop || abs(targetY - actionY) > mTouchSlop) {
                    val x = (targetX - actionX).toInt()
                    val y = (targetY - actionY).toInt()
                    offsetLeftAndRight(x)
                    offsetTopAndBottom(y)
                    isMove = true
                    noteLayout()
                }
                //移动时消耗掉事件
                if (isMove) return true
            }
            MotionEvent.ACTION_UP -> {
                // Compares left with the centred position; with a parent of 1080 and a width of
                // 200, a left of 400 snaps to 0 and a left of 500 snaps to 880.
                if (this.left < (parentWidth - width) / 2 ){
                    //靠左
                    offsetLeftAndRight(-left)
                }else
                    offsetLeftAndRight(parentWidth - left - width)

                // The vertical position is only clamped into the parent, never snapped to an edge.
                if (top < 0)
                    offsetTopAndBottom(-top)
                else if (top > parentHeight - height){
                    offsetTopAndBottom(parentHeight - top - height)
                }
                noteLayout()
                //移动时消耗掉事件
                if (isMove) {
                    return true
                }
            }
        }
        // Touches that never became a drag reach the default View handling.
        return super.onTouchEvent(event)
    }

    private fun noteLayout(){
        isNote = true
        leftM =left
        topM = top
        rightM = right
        bottomM = bottom
    }
}
