/*
 * Collapsible panel whose inflated header shows an icon, a name, a description and an arrow;
 * tapping the header flips the opened flag. Every other child added to the view that uses
 * FrameLayout parameters is treated as an item and placed in a two-column grid below the header
 * during the first layout pass. While closed, measurement cuts the height to the header and the
 * items are GONE; opening fades and stretches them in. onDraw adds the grid dividers while open,
 * plus an optional bottom rule.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.core.view.children
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewHomeManagerBinding

class HomeManagerView : FrameLayout {

    /**
     * Holds the header layout, which stays the first child because init inflates it before any
     * child declared in XML is added.
     */
    internal lateinit var binding: ViewHomeManagerBinding


    private lateinit var mPaint: Paint

    /** 提示描述 **/
    var desc: String? = null
        set(value) {
            // The label is touched only when the text really changes, but the field is stored
            // either way.
            if (field != value) {
                binding.tvDesc.text = value
            }
            field = value
        }

    /** 是否展开 **/
    var opened: Boolean = false
        set(value) {
            if (field != value) {
                // The arrow turns 180 degrees about the X axis on every real change, so opening
                // and closing undo each other's flip.
                binding.ivArrow.animate().setDuration(100).rotationXBy(180F)
                if (value) {
                    items.forEach {
                        it.visibility = VISIBLE
                        val a1 = AlphaAnimation(0F, 1F)
                        // Scales Y from 0 to 1 with X fixed, so each item grows downward while it
                        // fades in.
                        val a2 = ScaleAnimation(1F, 1F, 0F, 1F)
                        val animationSet = AnimationSet(true).apply {
                            addAnimation(a1)
                            addAnimation(a2)
                            duration = 100
                        }
                        it.startAnimation(animationSet)
                    }
                } else {
                    items.forEach {
                        val animation = AlphaAnimation(1F, 0F)
                        animation.duration = 100
                        it.startAnimation(animation)
                        animation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationStart(animation: Animation?) {}
                            // GONE is applied only after the fade ends, so the items stay visible
                            // until the fade-out finishes.
                            override fun onAnimationEnd(animation: Animation?) {
                                it.visibility = GONE
                            }

                        })
                    }
                }
                // Redraws so onDraw shows or drops the grid dividers that depend on the new state.
                postInvalidate()
            }
            field = value
        }

    /**是否需要分割线**/
    private var showLine: Boolean = true

    /**item分割线颜色**/
    private var lineColor: Int = Color.parseColor("#DEDEDE")

    /**item分割线宽度**/
    private var lineSize: Float = 2.5f

    /**间隔分割线颜色**/
    private var spaceLineColor: Int = Color.parseColor("#F0F4F6")

    /**间隔分割线宽度**/
    private var spaceLineSize: Float = 5f

    /** item的布局 **/
    internal val items by lazy { mutableListOf<View>() }

    /**
     * Set after the first layoutItems call so the items are collected, positioned and wired only
     * once.
     */
    private var itemsInit = false

    /** 横向分割线数量 **/
    private var spaceLineCount = 0

    /**
     * Receives the item's zero-based grid index, taken from the view tag set in layoutItems.
     */
    var onItemClick: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutItems()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When closed, the height is cut to the header's measured height while the width keeps the
        // spec size, which hides the item rows.
        if (opened.not()) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                binding.root.measuredHeight
            )
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewHomeManagerBinding.inflate(LayoutInflater.from(context), this, true)

        // Load attributes
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.HomeManagerView, defStyle, 0
            )
            // Falls back to the launcher icon when no source is given.
            imgSrc = a.getResourceId(R.styleable.HomeManagerView_src, R.mipmap.ic_launcher)
            text = a.getString(R.styleable.HomeManagerView_text)
            desc = a.getString(R.styleable.HomeManagerView_desc)
            opened =
                a.getBoolean(R.styleable.HomeManagerView_opened, false)
            showLine =
                a.getBoolean(R.styleable.HomeManagerView_showLine, true)
            lineColor = a.getColor(R.styleable.HomeManagerView_lineColor, lineColor)
            // The default is the float cut to an integer, so 2.5f becomes 2 px and 5f stays 5 px.
            lineSize = a.getDimensionPixelSize(
                R.styleable.HomeManagerView_lineSize,
                lineSize.toInt()
            ).toFloat()
            spaceLineColor = a.getColor(R.styleable.HomeManagerView_spaceLineColor, spaceLineColor)
            spaceLineSize = a.getDimensionPixelSize(
                R.styleable.HomeManagerView_spaceLineSize,
                spaceLineSize.toInt()
            ).toFloat()
            a.recycle()
        }
        binding.root.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (clickEnable()) toggle()
            }
        }

        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        // 设置view背景，否则onDraw不会调用
        if (background == null) setBackgroundResource(R.color.transparent)
    }

    private fun layoutItems() {
        if (itemsInit.not()) {
            items.clear()
            children.forEach { child ->
                if (child != binding.root && child.layoutParams is LayoutParams) {
                    items.add(child)
                    val groupP = child.layoutParams as LayoutParams
                    // The index sets the cell: row = index / 2 and column = index % 2. For index
                    // 3, top = header height + 1 × item height and left = width / 2.
                    val location = items.size - 1
                    groupP.width = width / 2
                    groupP.topMargin = binding.root.height + location / 2 * child.height
                    groupP.leftMargin = location % 2 * (width / 2)
                    child.requestLayout()
                    if (opened)
                        child.visibility = VISIBLE
                    else
                        child.visibility = GONE

                    // The index stored in the tag is what the click listener passes to
                    // onItemClick.
                    child.tag = location
                    child.apply {
                        setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                        setOnClickListener {
                            if (clickEnable()) {
                                if (tag != null && tag is Int) {
                                    onItemClick?.invoke(tag as Int)
                                }
                            }
                        }
                    }
                    if (items.size % 2 == 1)
                        spaceLineCount++
                }
            }
        }
        itemsInit = true
        // Runs on every onLayout, so the margin and width changes set above take effect.
        requestLayout()
    }

    /**
     * 添加分割线
     * */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (opened) {
            mPaint.strokeWidth = lineSize
            mPaint.color = lineColor
            // While open, draws a rule under the header, a vertical centre line down to the
            // bottom, and then row separators.
            canvas?.drawLine(
                0F, binding.root.height.toFloat(), width.toFloat(), binding.root.height.toFloat(),
                mPaint
            )

            mPaint.strokeWidth = spaceLineSize
            mPaint.color = spaceLineColor
            canvas?.drawLine(
                width.toFloat() / 2F, binding.root.height.toFloat(), width / 2F, height.toFloat(),
                mPaint
            )

            repeat(spaceLineCount) {
                // Row 0 is skipped because the header rule already sits on its top edge. Every
                // separator is spaced by the first item's height, so rows are assumed to be equal.
                if (it > 0)
                    canvas?.drawLine(
                        0f,
                        binding.root.height + (items[0].height * it).toFloat(),
                        width.toFloat(),
                        binding.root.height + (items[0].height * it).toFloat(),
                        mPaint
                    )
            }
        }
        if (showLine) {
            // The bottom rule uses twice the item line width. With the default 2 px, it is 4 px.
            mPaint.strokeWidth = lineSize * 2
            mPaint.color = lineColor
            canvas?.drawLine(
                0F, height.toFloat(), width.toFloat(), height.toFloat(),
                mPaint
            )
        }
    }


    /**
     * Used by the header's click listener, and it goes through the opened setter, so the
     * animations run.
     */
    internal fun toggle() {
        opened = !opened
    }

    /** 展开图片 **/
    var imgSrc:Int = R.mipmap.ic_launcher
        set(value) {
            // The image is set only when the resource id changes.
            if (field != value) {
                binding.iv.setImageResource(value)
            }
            field = value
        }

    /**文字描述**/
    var text: String? = null
        set(value) {
            // Like desc, the name label is updated only when the value differs.
            if (field != value) {
                binding.tvName.text = value
            }
            field = value
        }

}
