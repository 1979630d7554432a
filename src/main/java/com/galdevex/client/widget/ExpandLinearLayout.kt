/*
 * A vertical LinearLayout that animates its height between showing only its first child and
 * showing all of its children. onMeasure adds up the children's measured heights and margins plus
 * padding. It then sets a height that animPercent interpolates between the first child's height
 * and that total, in the direction isOpen gives. toggle flips isOpen and runs a 0-to-1 animator
 * whose updates set animPercent and request layout, so every frame is measured again.
 */
package com.galdevex.client.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

class ExpandLinearLayout:LinearLayout {
    private var firstChildHeight=0

    private var allChildHeight=0

    /**
     * Progress of the current transition from 0 to 1; it starts at 1 so that a new layout shows
     * fully open.
     */
    private var animPercent=0f

    private var isOpen=true



    private fun setAnimPercent(animPercent:Float){
        this.animPercent=animPercent
        requestLayout()
    }

    constructor(context: Context):super(context){
        initView()
    }

    private fun initView(){
        orientation=LinearLayout.VERTICAL
        setAnimPercent(1f)
        isOpen=true
    }
    constructor(context: Context,attributeSet: AttributeSet):super(context,attributeSet){
        initView()
    }

    constructor(context: Context,attributeSet: AttributeSet,defStyleAttr:Int):super(context,attributeSet,defStyleAttr){
        initView()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Reset on every pass so the sums match the current children; with no children, the size
        // from super.onMeasure is kept.
        allChildHeight=0
        firstChildHeight=0

        if(childCount>0){
            for(i in 0 until childCount){
                if(i==0){
                    firstChildHeight=getChildAt(i).measuredHeight
                    var topMargin=0
                    var bottomMargin=0
                    getChildAt(i).layoutParams.apply {
                        topMargin = (this as? ViewGroup.MarginLayoutParams)?.topMargin?:0
                    }
                    getChildAt(i).layoutParams.apply {
                        bottomMargin= (this as? ViewGroup.MarginLayoutParams)?.bottomMargin?:0
                    }

                    paddingTop
                    paddingBottom
                }

                // The collapsed size is the first child's height alone; the total adds every
                // child's height with its top and bottom margins, plus the padding once after the
                // last child.
                allChildHeight+= getChildAt(i).measuredHeight+ ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?:0) +
                        ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?:0)

                if(i==childCount-1){
                    allChildHeight=allChildHeight+paddingTop+paddingBottom
                }
            }

            // Example: a first child of 100 and a total of 400 at animPercent 0.5 give 250 in both
            // directions; at 1, opening ends at 400 and closing ends at 100.
            if(isOpen){
                val height=firstChildHeight+((allChildHeight-firstChildHeight)*animPercent).toInt()
                setMeasuredDimension(widthMeasureSpec,height)
            }else{
                val height=allChildHeight-((allChildHeight-firstChildHeight)*animPercent).toInt()
                setMeasuredDimension(widthMeasureSpec,height)
            }
        }
    }

    /**
     * Returns the new state: true when the layout is now expanding to show all children.
     */
    fun toggle():Boolean{
        isOpen=!isOpen
        startAnim()
        return isOpen
    }

    private fun startAnim(){
        // Each toggle starts the progress from 0 over 500 ms, and the update listener sets it
        // directly on every frame.
        val anim=ObjectAnimator.ofFloat(this,"animPercent",0f, 1f)
        anim.duration=500
        anim.addUpdateListener { setAnimPercent(it.animatedValue as Float) }
        anim.start()
    }
}
