/*
 * Draws a ruler whose value under a fixed center marker changes as the user drags or flings
 * sideways. init loads the tick, line and text settings from XML attributes or built-in defaults
 * and derives tick lengths, the value step per tick and the text baseline. onLayout places the row
 * the ticks start from, and onDraw paints the bottom line, the marker and ticks outward from it
 * until padding or the value range stops them. onTouchEvent turns finger movement into calls to
 * move, which steps the value once per tick space crossed, and on release ViewFlinger keeps
 * feeding move from an OverScroller each frame. rulerCurrent is the shared state: an in-range
 * change redraws and notifies the listener.
 */
package com.galdevex.client.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import com.galdevex.client.R
import java.math.BigDecimal
import java.math.BigDecimal.ROUND_DOWN
import java.math.BigDecimal.ROUND_HALF_UP
import java.math.BigDecimal.ROUND_UP
import kotlin.properties.Delegates.notNull
import kotlin.properties.Delegates.observable

/**
 * Description: 尺子选择控件
 *
 * rulerMode
 * 横屏：0
 * 竖屏：1
 *
 * rulerCurrent 当前值
 *
 * rulerMin 最小测量值
 *
 * rulerMax 最大测量值
 *
 * rulerGrooveUnit 刻度尺单位
 *
 * rulerIsShowBottomLine 是否显示下划线（默认true显示）
 *
 * rulerBottomLineColor 下划线颜色 （默认#999999）
 *
 * rulerBottomLineSize 下划线大小（默认dp_0_5）
 *
 * rulerBottomLineMargin 下划线距离刻度顶部距离 （默认dp_5）
 *
 * rulerGrooveHeight 刻度高度（默认dp_15）
 *
 * rulerGrooveSize 刻度宽度（默认dp_1）
 *
 * rulerGrooveSpace 刻度间距（即两个刻度的最小的距离默认为刻度的一半高度）
 *
 * rulerGrooveColor 刻度颜色（默认#666666）
 *
 * rulerCurrentGrooveColor 刻度当前值颜色（默认#000000）
 *
 * textSize 刻度尺上字体大小（默认sp14）
 *
 * textColor 刻度尺上字体颜色（默认#333333）
 *
 */
class ScaleRulerView : View {
    // 惯性滑动处理
    private val mViewFlinger: ViewFlinger = ViewFlinger(this)

    /**
     * Interface definition for a callback to be invoked when the RulerValue changed.
     */
    interface OnValueChangeListener {
        /**
         * Called when the current ruler value changed.
         *
         * @param value The current value.
         */
        fun onValueChange(value: Float)
    }

    /**
     * Pixels moved past the last whole tick crossing; positive when the finger moves left, which
     * raises the value. onDraw shifts the marker and ticks by its negative so they follow the
     * finger between value steps.
     */
    private var offsetX: Float = 0f
    private var centerX: Int = 0
    private var centerY: Int = 0
    /**
     * X the drag distance is measured from; set on ACTION_DOWN and advanced by move after each
     * tick crossing.
     */
    private var actionX: Float = 0f
    private lateinit var mPaint: Paint
    private lateinit var mRect: Rect
    /**
     * Font metrics derived once in init; baseline is the offset from a label's top to its
     * baseline.
     */
    private var textHeight: Float = 0f
    private var distance: Float = 0f
    private var baseline: Float = 0f
    /**
     * Scratch state reused by onDraw: the tick value being drawn and the current line and text
     * coordinates.
     */
    private var groove: Float = 0f
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var endY: Float = 0f
    private var centerOffsetX: Float = 0f

    private var text: String = ""
    private var index: Int = 0

    /**
     * Holds one of the SCROLL_STATE_* constants and changes only through setScrollState.
     */
    private var mScrollState = SCROLL_STATE_IDLE

    private var grooveHeight: Float = 0f

    // 是否竖屏模式 竖屏就是开始刻度尺在下边
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class RulerMode

    /**
     * With 1 the bottom line is at the top and ticks hang down from it; any other value is drawn
     * with the line at the bottom and ticks pointing up.
     */
    var rulerMode = 1
        set(@RulerMode value) {
            field = value
        }

    /**
     * Value range: move clamps to it and onDraw stops drawing ticks outside it.
     */
    internal var rulerMin: Int = 0

    internal var rulerMax: Int = 100

    private var mMinFlingVelocity = 0f
    private var mMaxFlingVelocity = 0f
    private var mTouchSlop: Float = 0f
    /**
     * Value under the marker. The observer redraws and notifies only when the value changes and
     * lies within rulerMin..rulerMax; an out-of-range value is still stored, just silently.
     */
    private var rulerCurrent: Float by observable(50f) { _, oldValue, newValue ->
        if (oldValue != newValue
            && newValue >= rulerMin
            && newValue <= rulerMax
        ) {
            postInvalidate()
            onValueChangeListener?.onValueChange(newValue)
        }
    }

    /**
     * 刻度尺刻度单位
     */
    private var rulerGrooveUnit: Int = 10

    /**
     * 是否显示下线
     */
    private var rulerIsShowBottomLine: Boolean = true

    /**
     * Called from the rulerCurrent observer for each accepted change, which includes drags, flings
     * and setData.
     */
    var onValueChangeListener: OnValueChangeListener? = null

    /**
     * 刻度颜色 当前值
     */
    private var rulerCurrentGrooveColor: Int by notNull()

    private var rulerGrooveColor: Int by notNull()

    /**
     * 刻度线高
     */
    private var rulerGrooveHeight: Float by notNull()

    /**
     * 刻度线宽
     */
    private var rulerGrooveSize: Float by notNull()

    /**
     * 刻度间距（默认为高度的一半）
     */
    private var rulerGrooveSpace: Float by notNull()

    /**
     * 下划线颜色
     */
    private var rulerBottomLineColor: Int by notNull()
    /**
     * Bottom line thickness and its gap; both add to the measured height and, truncated to whole
     * pixels, to the tick origin in onLayout.
     */
    private var rulerBottomLineSize: Float by notNull()
    private var rulerBottomLineMargin: Float by notNull()


    /**
     * 字体大小
     */
    private var textSize: Float by notNull()

    /**
     * 距离刻度尺顶部间距
     */
    private var textMargin: Float by notNull()

    /**
     * 字体颜色
     */
    private var textColor: Int by notNull()

    // 刻度尺单位的一半 例如0 10 20 刻度尺中间值就是5 15 25
    private var rulerGrooveUnitHalf: Float by notNull()
    // 刻度尺步长
    private var rulerGrooveUnitChild: Float by notNull()

    /**
     * Tick lengths derived in init: half of rulerGrooveHeight for plain ticks, three quarters for
     * half-unit ticks, five quarters for the center marker. With a 15 px groove height they are
     * 7.5, 11.25 and 18.75.
     */
    private var rulerGrooveHeight1: Float by notNull()

    private var rulerGrooveHeight2: Float by notNull()

    private var rulerGrooveHeight3: Float by notNull()



    //外部构造
    constructor(context: Context) : super(context) {
        // No attribute set, so every setting comes from the built-in defaults.
        init(null, 0)
    }

    //xml构造
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    /**
     * Releases the velocity tracker and cancels any pending fling frame; onTouchEvent obtains a
     * new tracker on the next touch.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVelocityTracker?.recycle()
        mVelocityTracker = null
        mViewFlinger.stop()
    }

    /**
     * Fills every drawing setting from defaults when attrs is null or from the ScaleRulerView
     * styled attributes, then derives the values onDraw, move and onMeasure share. The notNull
     * delegates throw if read before assignment, so both branches must set each of them before the
     * derived part at the end reads them.
     */
    @SuppressLint("ResourceAsColor")
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mRect = Rect()

        if (attrs == null) {
            textColor = Color.parseColor("#333333")
            mPaint.color = textColor

            textSize = sp2px()
            mPaint.textSize = textSize

            textMargin = context.resources.getDimensionPixelSize(R.dimen.dp_10).toFloat()

            rulerCurrentGrooveColor = Color.parseColor("#000000")
            rulerGrooveColor = Color.parseColor("#666666")
            rulerBottomLineColor = Color.parseColor("#000000")

            rulerGrooveHeight = context.resources.getDimensionPixelSize(R.dimen.dp_15).toFloat()
            rulerGrooveSize = context.resources.getDimensionPixelSize(R.dimen.dp_1).toFloat()
            rulerGrooveSpace = rulerGrooveHeight / 2

            rulerBottomLineColor = Color.parseColor("#999999")
            rulerBottomLineSize = context.resources.getDimensionPixelSize(R.dimen.dp_0_5).toFloat()
            rulerBottomLineMargin = context.resources.getDimensionPixelSize(R.dimen.dp_5).toFloat()

        } else {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ScaleRulerView, defStyleAttr, 0
            )
            textColor = typedArray.getColor(
                R.styleable.ScaleRulerView_rulerTextColor,
                Color.parseColor("#333333")
            )
            mPaint.color = textColor

            textSize = typedArray.getDimensionPixelSize(
                R.styleable.ScaleRulerView_rulerTextSize, sp2px().toInt()
            ).toFloat()
            mPaint.textSize = textSize

            textMargin = typedArray.getDimensionPixelSize(
                R.styleable.ScaleRulerView_rulerTextMargin,
                context.resources.getDimensionPixelSize(R.dimen.dp_10)

            ).toFloat()

            // A rulerTextStyle of 1 selects bold; every other value keeps the default typeface.
            val textStyle = typedArray.getInt(R.styleable.ScaleRulerView_rulerTextStyle,0)
            mPaint.typeface = if(textStyle == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            // 获取刻度尺的属性
            rulerMode = if (typedArray.getInt(R.styleable.ScaleRulerView_rulerMode, 1) == 0) {
                0
            } else {
                1
            }
            // Range is read before rulerCurrent so the observer checks the new value against the
            // configured bounds.
            rulerMin = typedArray.getInt(R.styleable.ScaleRulerView_rulerMin, 0)
            rulerMax = typedArray.getInt(R.styleable.ScaleRulerView_rulerMax, 100)
            rulerCurrent =
                typedArray.getFloat(R.styleable.ScaleRulerView_rulerCurrent, 50f)

            rulerGrooveUnit = typedArray.getInt(
                R.styleable.ScaleRulerView_rulerGrooveUnit, 10
            )
            rulerCurrentGrooveColor = typedArray.getColor(
                R.styleable.ScaleRulerView_rulerCurrentGrooveColor,
                Color.parseColor("#000000")
            )
            rulerGrooveColor = typedArray.getColor(
                R.styleable.ScaleRulerView_rulerGrooveColor,
                Color.parseColor("#666666")
            )
            rulerGrooveHeight = typedArray.getDimensionPixelSize(
                R.styleable.ScaleRulerView_rulerGrooveHeight,
                context.resources.getDimensionPixelSize(R.dimen.dp_15)
            ).toFloat()
            rulerGrooveSize = typedArray.getDimensionPixelSize(
                R.styleable.ScaleRulerView_rulerGrooveSize,
                context.resources.getDimensionPixelSize(R.dimen.dp_1)
            ).toFloat()
            // The spacing default comes from the groove height, so rulerGrooveHeight must be
            // assigned first.
            rulerGrooveSpace = typedArray.getDimensionPixelSize(
                R.styleable.ScaleRulerView_rulerGrooveSpace,
                (rulerGrooveHeight / 2).toInt()
            ).toFloat()
            rulerIsShowBottomLine = typedArray.getBoolean(
                R.styleable.ScaleRulerView_rulerIsShowBottomLine,
                true
            )

            rulerBottomLineColor = typedArray.getColor(
                R.styleable.ScaleRulerView_rulerBottomLineColor, Color.parseColor("#999999")
            )
            rulerBottomLineSize = typedArray.getDimensionPixelSize(
                R.styleable.ScaleRulerView_rulerBottomLineSize,
                context.resources.getDimensionPixelSize(R.dimen.dp_0_5)
            ).toFloat()

            rulerBottomLineMargin = typedArray.getDimensionPixelSize(
                R.styleable.ScaleRulerView_rulerBottomLineMargin,
                context.resources.getDimensionPixelSize(R.dimen.dp_5)
            ).toFloat()
            // The typed array must be returned once all attributes are read.
            typedArray.recycle()
        }
        // Touch slop decides when a move becomes a drag; the fling velocities bound the release
        // speed on ACTION_UP.
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop.toFloat()

        mMinFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        mMaxFlingVelocity = configuration.scaledMaximumFlingVelocity.toFloat()

        // Each tick steps the value by a tenth of the unit, and half-unit ticks fall every half
        // unit, both rounded down to one decimal. With unit 10 these are 1.0 and 5.0; with unit 5
        // they are 0.5 and 2.5.
        rulerGrooveUnitChild = getOnePointFloat(rulerGrooveUnit / 10f)
        rulerGrooveUnitHalf = getOnePointFloat(rulerGrooveUnit / 2f)

        rulerGrooveHeight1 = rulerGrooveHeight / 2
        rulerGrooveHeight2 = (rulerGrooveHeight * 3) / 4
        rulerGrooveHeight3 = (rulerGrooveHeight * 5) / 4


        // With leading 0, baseline = (bottom - top) / 2 + (bottom - top) / 2 - bottom, which
        // equals -top, the ascent above the baseline; leading adds half its value.
        textHeight =
            mPaint.fontMetrics.bottom - mPaint.fontMetrics.top + mPaint.fontMetrics.leading
        distance = (mPaint.fontMetrics.bottom - mPaint.fontMetrics.top) / 2 - mPaint.fontMetrics.bottom
        baseline = textHeight / 2 + distance
    }

    /**************** measure layout draw */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Height is text, paddings, bottom line with its margin, groove height and text margin,
        // capped at the offered size unless the spec is unspecified. Width is taken from the spec
        // as given.
        setMeasuredDimension(
            widthSize, (textHeight + paddingTop + paddingBottom
                    + (if (rulerIsShowBottomLine) (rulerBottomLineSize + rulerBottomLineMargin) else 0f)
                    + rulerGrooveHeight + textMargin).toInt().let {
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) it else it.coerceAtMost(heightSize)
            }
        )
    }

    /**
     * Marker x is the view's horizontal center; the tick row y sits below the top padding and
     * bottom line in mode 1, above the bottom padding and bottom line otherwise.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2

        val height = if (rulerIsShowBottomLine) rulerBottomLineSize.toInt() + rulerBottomLineMargin.toInt() else 0
        centerY =  if (rulerMode == 1) {
            (paddingTop + height)
        } else {
            (this.height - paddingBottom - height)
        }

    }

    //绘制
    override fun onDraw(canvas: Canvas?) {
        // Everything is placed relative to centerOffsetX: ticks step out by rulerGrooveSpace while
        // their values step by rulerGrooveUnitChild, so the drag remainder in offsetX slides the
        // whole ruler between value steps.
        super.onDraw(canvas)
        //当滑到头尾的时候 切换位移

        centerOffsetX = if(rulerCurrent == rulerMax.toFloat() || rulerCurrent == rulerMin.toFloat()){
            // At either end of the range the ruler is pinned to the center, so a drag past the end
            // no longer slides it.
            centerX.toFloat()
        }else{
            -offsetX + centerX
        }

        // 绘制下划线
        if (rulerIsShowBottomLine) {
            mPaint.color = rulerBottomLineColor
            mPaint.strokeWidth = rulerBottomLineSize
            // The line sits on the padding edge on the same side as the tick origin from onLayout.
            startY = if (rulerMode == 1) {(this.paddingTop).toFloat()} else (height - this.paddingBottom).toFloat()
            canvas?.drawLine(
                this.paddingLeft.toFloat(),
                startY,
                width.toFloat() - this.paddingEnd,
                startY,
                mPaint
            )
        }

        // 当前刻度线
        mPaint.color = rulerCurrentGrooveColor
        // The marker is one and a half tick widths wide and rulerGrooveHeight3 long, so it reaches
        // past the tallest ticks.
        mPaint.strokeWidth = (rulerGrooveSize * 3) / 2
        startY = centerY.toFloat()
        endY = if (rulerMode == 1) {centerY + (rulerGrooveHeight3)} else centerY - (rulerGrooveHeight3)
        canvas?.drawLine(
            centerOffsetX,
            startY,
            centerOffsetX,
            endY,
            mPaint
        )

        //  刻度尺值
        if (rulerCurrent % rulerGrooveUnit == 0f) {
            // Only a value that is a whole multiple of the unit gets a label here, for example 30
            // with unit 10 but not 33.
            text = rulerCurrent.toInt().toString()
            mPaint.getTextBounds(text, 0, text.length, mRect)
            mPaint.color = textColor
            startX = centerOffsetX - mRect.width() / 2f


            // Mode 1 puts the baseline below the longest tick by textMargin plus the ascent; mode
            // 0 puts the text above the tick tips by textMargin, corrected by the text bounds
            // height minus baseline.
            startY = if(rulerMode == 1) (centerY.toFloat() +  rulerGrooveHeight + baseline + textMargin) else  ((centerY.toFloat() -  rulerGrooveHeight - textMargin) - (mRect.height() - baseline))


            canvas?.drawText(
                text,
                startX,
                startY,
                mPaint
            )
        }

        // ------------------   左边的刻度
        startX = centerOffsetX - rulerGrooveSpace
        // The first tick left of center is one step below the value; each tick value is rounded
        // half up to one decimal before the multiple-of-unit tests, so 50 with step 0.1 gives
        // 49.9, 49.8 and so on.
        groove = getOnePointFloat(rulerCurrent - rulerGrooveUnitChild, ROUND_HALF_UP)
        index = 1

        mPaint.color = rulerGrooveColor
        mPaint.strokeWidth = rulerGrooveSize

        // Stops at the start padding or below rulerMin, whichever comes first.
        while ((startX >= this.paddingStart) && (groove >= rulerMin)) {
            // Multiples of the unit get full length and a label, multiples of the half unit three
            // quarters, other steps half. With unit 10 and step 1, 40 is labeled, 45 is medium and
            // 44 is short.
            grooveHeight = if (groove % rulerGrooveUnit == 0f) { // 规格刻度上展示数字 高度是最高
                text = groove.toInt().toString()
                mPaint.getTextBounds(text, 0, text.length, mRect)
                mPaint.color = textColor

                endY =if(rulerMode == 1) (centerY.toFloat() +  rulerGrooveHeight + baseline + textMargin) else  ((centerY.toFloat() -  rulerGrooveHeight - textMargin) - (mRect.height() - baseline))

                canvas?.drawText(
                    text, startX - mRect.width() / 2f, endY, mPaint
                )
                rulerGrooveHeight

            } else if (groove % rulerGrooveUnitHalf == 0f) { // 规格刻度的一半
                rulerGrooveHeight2

            } else {
                rulerGrooveHeight1
            }
            // The label branch switched the paint to the text color, so the tick color is set
            // again before every line.
            mPaint.color = rulerGrooveColor
            startY = centerY.toFloat()
            endY = if (rulerMode == 1) {centerY + (grooveHeight)} else centerY - (grooveHeight)

            canvas?.drawLine(
                startX,
                startY,
                startX,
                endY,
                mPaint
            )
            // Position and value are recomputed from index times spacing and step each time rather
            // than accumulated.
            index++
            startX = centerOffsetX - rulerGrooveSpace * index
            groove = getOnePointFloat(rulerCurrent - rulerGrooveUnitChild * index, ROUND_HALF_UP)
        }

        // ---------------------- 右边的刻度
        startX = centerOffsetX + rulerGrooveSpace
        // Mirrors the left loop: values rise one step per rulerGrooveSpace to the right until the
        // end padding or rulerMax.
        groove = getOnePointFloat(rulerCurrent + rulerGrooveUnitChild, ROUND_HALF_UP)
        index = 1

        while ((startX <= width - this.paddingEnd) && (groove <= rulerMax)) {
            grooveHeight = if (groove % rulerGrooveUnit == 0f) { // 规格刻度上展示数字 高度是最高
                text = groove.toInt().toString()
                mPaint.getTextBounds(text, 0, text.length, mRect)
                mPaint.color = textColor
                endY = if(rulerMode == 1) (centerY.toFloat() +  rulerGrooveHeight + baseline + textMargin) else  ((centerY.toFloat() -  rulerGrooveHeight - textMargin) - (mRect.height() - baseline))
                canvas?.drawText(text, startX - mRect.width() / 2f, endY, mPaint)
                rulerGrooveHeight

            } else if (groove % rulerGrooveUnitHalf == 0f) { // 规格刻度的一半
                rulerGrooveHeight2

            } else {
                rulerGrooveHeight1
            }

            mPaint.color = rulerGrooveColor
            startY = centerY.toFloat()
            endY = if (rulerMode == 1) {centerY + (grooveHeight)} else centerY - (grooveHeight)
            canvas?.drawLine(
                startX,
                startY,
                startX,
                endY,
                mPaint
            )

            index++
            startX = centerOffsetX + rulerGrooveSpace * index
            groove = getOnePointFloat(rulerCurrent + rulerGrooveUnitChild * index, ROUND_HALF_UP)
        }
    }

    /**
     * Collects each gesture's events for the fling velocity; obtained lazily on the first touch
     * and released on detach.
     */
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Pointer whose x velocity is read on ACTION_UP; taken from the first pointer on ACTION_DOWN.
     */
    private var mScrollPointerId = INVALID_POINTER
    /**
     * Every event is copied into the velocity tracker first. DOWN and MOVE consume the event; UP
     * and CANCEL clear the tracker and then fall through to View's handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        val vtEvent = MotionEvent.obtain(event)
        mVelocityTracker?.addMovement(vtEvent)
        vtEvent.recycle()

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Going idle stops a running fling, so touching a moving ruler halts it where it
                // is.
                setScrollState(SCROLL_STATE_IDLE)
                mScrollPointerId = event.getPointerId(0)
                actionX = event.x
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Because move advances actionX after each crossing, this is the distance since
                // the last value step plus the carried remainder.
                offsetX = actionX - event.x //move
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(offsetX) > mTouchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING)
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    move(offsetX, event) //move
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Pixels per second, capped at the maximum fling velocity.
                mVelocityTracker?.computeCurrentVelocity(1000, mMaxFlingVelocity)
                var velocityX: Float = mVelocityTracker?.getXVelocity(mScrollPointerId) ?: 0f

                // 速度过小时不惯性滑动
                velocityX = if (Math.abs(velocityX) < mMinFlingVelocity) {
                    0f
                } else {
                    // fling
                    velocityX.coerceAtMost(mMaxFlingVelocity).coerceAtLeast(-mMaxFlingVelocity)
                }
                // A positive velocity, a finger moving right, flings toward lower values because
                // ViewFlinger passes the previous x minus the current x to move.
                if (velocityX != 0f) {
                    mViewFlinger.fling(velocityX.toInt())
                } else {
                    setScrollState(SCROLL_STATE_IDLE)
                }

                resetTouch()
            }

            MotionEvent.ACTION_CANCEL -> {
                resetTouch()
            }
        }

        return super.onTouchEvent(event)
    }

    private var newCurrent: Float = 0f
    /**
     * Once the distance reaches one tick space the value moves one step per whole space crossed,
     * clamped to the range; below one space it only redraws so the ruler slides. Example: space 10
     * px, step 1, offset 25 from value 50 gives 52 and leaves 5 px. When clamped, offsetX keeps
     * the whole distance, which onDraw ignores at the ends.
     */
    private fun move(offsetX: Float, event: MotionEvent?) {
        this.offsetX = offsetX
        if (Math.abs(offsetX) >= rulerGrooveSpace) {
            // With x at 100 and an offset of 25 over a 10 px space, actionX becomes 105, so a
            // later x of 98 yields an offset of 7.
            actionX = (event?.x ?: 0f) + offsetX % rulerGrooveSpace // move
            newCurrent = rulerCurrent + (offsetX / rulerGrooveSpace).toInt() * rulerGrooveUnitChild
            rulerCurrent =  when {
                newCurrent < rulerMin -> { // 越界了 设置最小值
                    rulerMin.toFloat()
                }
                newCurrent > rulerMax -> {
                    rulerMax.toFloat()
                }
                else -> {
                    // The 5 px left over from that example is kept so the ruler stays under the
                    // finger. actionX was moved by it above, so the next drag distance continues
                    // from here.
                    this.offsetX = offsetX % rulerGrooveSpace // move
                    // ROUND_UP rounds away from zero for positive offsets and ROUND_DOWN toward
                    // zero otherwise, snapping float sums like 50 + 3 * 0.1 onto one decimal
                    // place.
                    getOnePointFloat(newCurrent, if (offsetX > 0f) ROUND_UP else ROUND_DOWN)
                }
            }
        } else if (rulerCurrent > rulerMin && rulerCurrent < rulerMax) {
            // 未跨过一个刻度时只重绘
            postInvalidate()
        }
    }

    /**
     * Empties the tracker so the next gesture's velocity starts fresh; the tracker itself is kept
     * for reuse.
     */
    private fun resetTouch() {
        mVelocityTracker?.clear()
    }

    /**
     * 将Sp转换为px
     *
     * @return px 设置字体大小
     */
    private fun sp2px(sp: Float = 14f): Float {
        // Adds 0.5 so the XML default path, which truncates with toInt, rounds to nearest: 14 sp
        // at scaledDensity 2.0 gives 28.5 and then 28.
        return ((sp * context.resources.displayMetrics.scaledDensity) + 0.5).toFloat()
    }

    /**
     * 设置一位小数点 四舍五入或者进1退1
     */
    private fun getOnePointFloat(f: Float, scale: Int = ROUND_DOWN): Float {
        // Rounds the float's decimal string rather than its binary value: 2.55f gives 2.5 with the
        // default ROUND_DOWN and 2.6 with ROUND_HALF_UP.
        return BigDecimal(f.toString()).setScale(1, scale).toFloat()
    }

    /**
     * Repeats are ignored. A change to idle or dragging stops the flinger; settling is entered
     * only by ViewFlinger.fling, which starts the scroller right after.
     */
    private fun setScrollState(state: Int) {
        if (state == mScrollState) {
            return
        }
        mScrollState = state
        if (state != SCROLL_STATE_SETTLING) {
            mViewFlinger.stop()
        }
    }

    /**
     * Runs a fling as a Runnable posted on animation frames: fling starts an OverScroller at x 0
     * with the release velocity, and each run feeds the change in scroller x into move until the
     * scroller finishes.
     */
    private class ViewFlinger(
        val view: ScaleRulerView
    ) : Runnable {
        // 横向
        private var mLastFlingX: Int = 0
        private val mScroller: OverScroller by lazy {
            OverScroller(view.context, DecelerateInterpolator())
        }

        override fun run() {
            disableRunOnAnimationRequests()
            if (mScroller.computeScrollOffset()) {
                val currX = mScroller.currX
                // Previous x minus current x, the same sign as the drag's actionX minus event x.
                val dx = mLastFlingX - currX
                mLastFlingX = currX
                // Each frame's dx is added to the offset left from the last frame. With a null
                // event, actionX becomes the remainder on a tick crossing, and ACTION_DOWN sets it
                // again.
                view.move(view.offsetX + dx, null)
                postOnAnimation()
            }
            enableRunOnAnimationRequests()
        }

        fun fling(velocityX: Int) {
            // Reset so the first frame's dx is measured from the scroller's start at 0.
            mLastFlingX = 0
            // Settling must be set first, since any other state change stops the flinger.
            view.setScrollState(SCROLL_STATE_SETTLING)
            // The Int.MIN_VALUE..Int.MAX_VALUE bounds leave the scroller unbounded; only move's
            // clamping limits the value, so a fling past an end runs on until it decelerates while
            // the value stays clamped.
            mScroller.fling(
                0,
                0,
                velocityX,
                0,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE
            )
            postOnAnimation()
        }

        fun stop() {
            // After abortAnimation, computeScrollOffset returns false, so a run already underway
            // posts no further frame.
            view.removeCallbacks(this)
            mScroller.abortAnimation()
        }

        private fun disableRunOnAnimationRequests() {
            mReSchedulePostAnimationCallback = false
            mEatRunOnAnimationRequest = true
        }

        private fun enableRunOnAnimationRequests() {
            mEatRunOnAnimationRequest = false
            if (mReSchedulePostAnimationCallback) {
                postOnAnimation()
            }
        }

        /**
         * Removing callbacks before posting keeps at most one frame pending.
         */
        fun postOnAnimation() {
            if (mEatRunOnAnimationRequest) {
                mReSchedulePostAnimationCallback = true
            } else {
                view.removeCallbacks(this)
                view.postOnAnimation(this)
            }
        }

        /**
         * The eat flag is true only while run executes; a post requested then sets the reschedule
         * flag, and enableRunOnAnimationRequests posts once afterward.
         */
        private var mReSchedulePostAnimationCallback = false
        private var mEatRunOnAnimationRequest = false
    }

    /**
     * mScrollState holds the SCROLL_STATE_* values; INVALID_POINTER is the pointer id before the
     * first ACTION_DOWN.
     */
    companion object {
        const val SCROLL_STATE_IDLE = 0

        const val SCROLL_STATE_DRAGGING = 1

        const val SCROLL_STATE_SETTLING = 2

        const val INVALID_POINTER = -1

        const val UP = 0

        const val DOWN = 1
    }
    /**
     * 设置值 min最小测量值 max最大测量值 unit刻度单位
     * current 当前值
     */
    fun setData(min: Int, max: Int,unit: Int, current: Float) {
        // Recomputes step and half unit as init does: unit 20 gives 2.0 and 10.0. The range is set
        // before the value so the observer checks against it; an unchanged value only redraws,
        // since the observer would skip it.
        rulerMin = min
        rulerMax = max
        rulerGrooveUnit = unit
        rulerGrooveUnitChild = getOnePointFloat(unit / 10f)
        rulerGrooveUnitHalf = getOnePointFloat(rulerGrooveUnit / 2f)
        if (rulerCurrent != current) {
            rulerCurrent = current
        } else{
            postInvalidate()
        }
    }

}
