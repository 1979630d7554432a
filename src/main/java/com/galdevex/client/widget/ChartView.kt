/*
 * Draws a line chart: seven horizontal grid rows, Y tick labels, unit captions, and X labels that
 * are either a start/end date pair or numbered days, with lineData plotted over them. Assigning
 * lineData sets maxXValue, which rebuilds xValues. It also raises maxYValue, whose observer rounds
 * it up to a multiple of six and refills yValues. onMeasure fixes the height from font metrics,
 * drawBase stores the plot bounds in fields, and drawLine reads those fields, so drawBase must run
 * first. One Paint serves text, axes and curve, and each step sets its own colour, style and
 * stroke.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.selvenor.utils.LogHelper
import com.galdevex.client.R
import kotlin.properties.Delegates

class ChartView : View {
    /**
     * Row height (font top to bottom) and font descent, both taken from mPaint in onMeasure and
     * used by drawBase as the vertical grid unit.
     */
    private var unitHeight: Int = 0
    private var textDescent: Int = 0
    /**
     * Plot bounds in pixels, written by drawBase on each draw and read by drawLine: x of the first
     * point, y of the zero and top grid rows, and the horizontal gap between points.
     */
    private var lineStart = 0F
    private var lineEnd = 0F
    private var lineBottom = 0F
    private var lineTop = 0F
    private var unitX: Float = 0F

    /**
     * Every draw step sets colour, style or shader before use, because the previous step leaves
     * them changed.
     */
    internal val mPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    /**
     * Used only for the dashed inner and top grid rows; the bottom row is drawn solid with mPaint.
     */
    private val mEffectPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.dp_0_5)
            pathEffect = DashPathEffect(floatArrayOf(1F, 4F, 7F, 8F), 1F)
            color = Color.parseColor("#EDEDED")
            style = Paint.Style.STROKE
        }
    }


    private var unitYStr: String? = null
    private var unitXStr: String? = null

    /**
     * Widest Y label plus one pixel; it only grows, and drawBase right-aligns labels to it and
     * starts the axis just after it.
     */
    internal var maxYValueWidth: Int = 0

    /**
     * Seven labels give six steps. For example, 50 is not a multiple of six, so it becomes 54;
     * that nested assignment reruns this observer and fills yValues with 54, 45, 36, 27, 18, 9, 0.
     * Zero becomes 60 so the scale never has zero range.
     */
    internal var maxYValue: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            try {
                val step = yValues.size - 1
                val unit = newValue / step
                if (newValue == 0) {
                    maxYValue = 60
                } else if (newValue % step != 0) {
                    // 向上取整为刻度数的整数倍
                    maxYValue = (unit + 1) * step
                } else {
                    for (index in yValues.indices) {
                        yValues[index] = newValue - unit * index
                        val width = mPaint.measureText(yValues[index].toString()).toInt() + 1
                        maxYValueWidth = maxYValueWidth.coerceAtLeast(width)
                    }
                    // Only this branch redraws; the two redirecting branches rely on the nested
                    // assignment reaching here.
                    invalidate()
                }
            } catch (e: Exception) {
                LogHelper.logE(e.message)
            }
        }
    }

    /**
     * Tick values from top to bottom, so index 0 holds maxYValue and the last index holds 0; the
     * array size also sets the row count and the measured height.
     */
    internal val yValues: Array<Int?> by lazy {
        arrayOfNulls<Int>(7)
    }

    /**
     * Day numbers 0..maxXValue inclusive, used as X labels when no date range is set.
     */
    internal val xValues: MutableList<Int> by lazy {
        mutableListOf<Int>()
    }

    private val path: Path by lazy { Path() }

    constructor(context: Context) : super(context) {
        initLayout(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(attrs)
    }

    private fun initLayout(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.ChartView).apply {

            //文字大小
            val pixelSize = getDimensionPixelSize(
                R.styleable.ChartView_android_textSize,
                this@ChartView.resources.getDimensionPixelSize(R.dimen.sp_11)
            )
            // Set before maxYValue below, so the label widths are measured with the final text
            // size.
            mPaint.textSize = pixelSize.toFloat()

            //X轴单位说明值
            unitXStr = getString(R.styleable.ChartView_unitXStr)
            if (unitXStr.isNullOrBlank()) {
                unitXStr = "时间/日"
            }
            //y轴单位说明值
            unitYStr = getString(R.styleable.ChartView_unitYStr)
            if (unitYStr.isNullOrBlank()) {
                unitYStr = "单位/人"
            }

            //初始化视图
            maxYValue = 60
            // maxXValue already holds 0, so this does not fire its observer and xValues stays
            // empty until data arrives.
            maxXValue = 0

            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to two rows per label plus two rows; a 30 px row gives 30 × 8 × 2 = 480
        // px, whatever the parent allows.
        unitHeight = mPaint.fontMetricsInt.bottom - mPaint.fontMetricsInt.top
        textDescent = mPaint.fontMetricsInt.descent
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (unitHeight * (yValues.size + 1)) * 2,
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        try {
            // drawBase must come first because it computes lineTop, lineBottom, lineStart and
            // unitX for drawLine; an exception in either call is logged and the rest of the frame
            // is skipped.
            drawBase(canvas)
            drawLine(canvas)
        } catch (e: Exception) {
            LogHelper.logE(e.message)
        }
    }

    /**
     * 绘制曲线
     */
    private fun drawLine(canvas: Canvas?) {
        if (!lineData.isNullOrEmpty()) {
            // In day mode the point count must equal maxXValue, which the lineData observer keeps
            // in step; a mismatch draws nothing.
            if (lineData?.size != maxXValue && xModel == 1) {
                return
            }
            // When every value seen has been zero or null, no curve is drawn.
            if (maxValue != 0) {
                // Maps a value onto the grid: with lineTop 100, lineBottom 400 and maxYValue 60,
                // unitY is 5, so 30 lands at y 250, 60 at the top row and 0 at the bottom.
                val unitY = (lineBottom - lineTop) / maxYValue
                mPaint.shader = null
                mPaint.color = Color.parseColor("#2DDFDE")
                mPaint.strokeWidth = resources.getDimension(R.dimen.dp_2)
                // A single point cannot form a path, so it is drawn as a filled dot at the first x
                // position.
                if (lineData?.size == 1) {
                    val value = lineData!![0]
                    if (value != null) {
                        val x = lineStart
                        val y = lineTop + unitY * (maxYValue - value)
                        mPaint.apply {
                            style = Paint.Style.FILL
                            canvas?.drawCircle(x, y, resources.getDimension(R.dimen.dp_3), this)
                        }
                    }
                } else {
                    path.reset()
                    lineData?.forEachIndexed { index, value ->
                        if (value != null) {
                            val y = lineTop + unitY * (maxYValue - value)
                            val x = lineStart + index * unitX
                            if (path.isEmpty) {
                                path.moveTo(x, y)
                            } else {
                                path.lineTo(x, y)
                            }
                        }
                    }
                    mPaint.apply {
                        style = Paint.Style.STROKE
                        canvas?.drawPath(path, this)
                    }
                }
            }
        }
    }

    /**
     * 绘制基础坐标
     */
    private fun drawBase(canvas: Canvas?) {

        // Bottom offset that keeps one text row plus descent free below the bottom grid row for
        // the X labels.
        val patchY: Int = textDescent + unitHeight
        val patchX: Float = resources.getDimension(R.dimen.dp_10)
        val timeBottom: Float = height - resources.getDimension(R.dimen.dp_5)
        val lineStartX: Float = patchX + maxYValueWidth
        mPaint.strokeWidth = resources.getDimension(R.dimen.dp_0_5)
        mPaint.style = Paint.Style.FILL
        mPaint.shader = null
        var currentY = 0F
        // 最近一次测量的文字宽度，后续X轴布局沿用
        var textWidth = 0F
        for (index in yValues.indices) {
            // Row 0 sits at height − patchY, and each next row is two row heights higher.
            currentY = height - (patchY + unitHeight * index * 2F)
            val end = width.toFloat()
            if (index == 0) {
                lineBottom = currentY
                mPaint.color = Color.parseColor("#EDEDED")
                canvas?.drawLine(lineStartX, currentY, end, currentY, mPaint)
            } else if (index == yValues.size - 1) {
                lineTop = currentY
                linePath.apply {
                    reset()
                    moveTo(lineStartX, currentY)
                    lineTo(end, currentY)
                    canvas?.drawPath(this, mEffectPaint)
                }
            } else {
                linePath.apply {
                    reset()
                    moveTo(lineStartX, currentY)
                    lineTo(end, currentY)
                    canvas?.drawPath(this, mEffectPaint)
                }
            }
            mPaint.color = Color.parseColor("#A7A7A7")
            // Reversed index, so the bottom row shows the last entry (0) and the top row shows
            // maxYValue.
            val yValue = yValues[yValues.size - 1 - index].toString()
            textWidth = mPaint.measureText(yValue)
            // The bottom label shares the X label baseline; the others sit a quarter row (integer
            // division) below their line.
            val baseY = if (index > 0) {
                currentY + unitHeight / 4
            } else timeBottom
            canvas?.drawText(yValue, maxYValueWidth - textWidth, baseY, mPaint)
        }
        mPaint.color = Color.parseColor("#EDEDED")
        //绘制Y轴
        canvas?.drawLine(lineStartX, lineTop, lineStartX, lineBottom, mPaint)
        //绘制Y轴单位
        unitYStr?.let {
            val uX = 0F
            // After the loop currentY holds the top row, so the Y caption goes two rows above it,
            // at the left edge.
            val uY = currentY - unitHeight * 2F + unitHeight / 4
            mPaint.color = Color.parseColor("#999999")
            textWidth = mPaint.measureText(it)
            canvas?.drawText(it, uX, uY, mPaint)
        }
        //绘制X轴时间单位
        unitXStr?.let {
            mPaint.color = Color.parseColor("#999999")
            textWidth = mPaint.measureText(it)
            // textWidth now holds this caption's width, and both X layouts below keep that width
            // clear at the right edge.
            canvas?.drawText(it, width - textWidth, timeBottom, mPaint)
        }
        if (xModel == 0) { //X轴显示起止时间
            //设置起始X轴坐标
            lineStart = lineStartX + resources.getDimension(R.dimen.dp_10)
            //设置终结位X轴坐标
            lineEnd = width - textWidth - resources.getDimension(R.dimen.dp_10)
            //曲线点间隔
            if (!lineData.isNullOrEmpty()) {
                // Dividing by the point count puts the last point at lineStart + (size − 1) ×
                // unitX.
                unitX = ((lineEnd - lineStart) / lineData!!.size)
            }
            //绘制X轴开始时间
            mPaint.color = Color.parseColor("#A7A7A7")
            // Date mode is chosen only when both dates are non-blank, so these non-null assertions
            // hold here.
            var mWidth = mPaint.measureText(starDate!!)
            canvas?.drawText(starDate!!, lineStart, timeBottom, mPaint)
            //绘制X轴截止时间
            mWidth = mPaint.measureText(endDate!!)
            canvas?.drawText(endDate!!, lineEnd - mWidth, timeBottom, mPaint)
        } else { //X轴为天的单位
            // For example, maxXValue 5 gives six entries and six columns; labels 1 to 5 are
            // centred on columns 1 to 5. drawLine puts point i at lineStart + i × unitX, so the
            // first point sits over label 1.
            if (xValues.isNotEmpty()) {
                //X轴刻度间隔
                unitX = (width - lineStartX - textWidth) / xValues.size
                //设置起始X轴坐标
                lineStart = lineStartX + unitX
                //设置终结位X轴坐标
                lineEnd = lineStartX + unitX * (xValues.size - 1)
                xValues.forEachIndexed { index, value ->
                    if (!(index == 0 || isXStep(index))) {
                        //绘制X轴值
                        mPaint.color = Color.parseColor("#A7A7A7")
                        val xValue = value.toString()
                        val mWidth = mPaint.measureText(xValue)
                        canvas?.drawText(
                            xValue,
                            lineStartX + (unitX * index) - mWidth / 2,
                            timeBottom,
                            mPaint
                        )
                    }
                }
            }
        }
        mPaint.color = Color.parseColor("#157EFD")
        mPaint.strokeWidth = resources.getDimension(R.dimen.dp_2)
    }

    // 刻度较多时隔一个跳过绘制
    private fun isXStep(index: Int): Boolean {
        // With fewer than 30 labels all are drawn; otherwise odd indexes are skipped.
        val size = xValues.size
        if (size < 30) {
            return false
        }
        return index % 2 == 1
    }

    //X轴类型 0-起止时间; 1-按天;
    private val xModel: Int
        get() {
            // Recomputed on every read, so setDate switches the mode at the next draw.
            return if (starDate.isNullOrBlank() || endDate.isNullOrBlank()) 1 else 0
        }

    private val linePath by lazy {
        Path()
    }

    internal var maxValue = 0

    var lineData: List<Int?>? by Delegates.observable<List<Int?>?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (!newValue.isNullOrEmpty()) {
                try {
                    maxXValue = newValue.size
                    newValue.forEach {
                        // maxValue is not reset here, so it keeps the largest value across every
                        // list assigned; null counts as 0.
                        maxValue = maxValue.coerceAtLeast(it ?: 0)
                    }
                    // Assigning maxYValue redraws through its observer; otherwise a redraw is
                    // requested directly. Assigning null or an empty list requests no redraw here.
                    if (maxYValue != maxValue) {
                        maxYValue = maxValue
                    } else {
                        invalidate()
                    }
                } catch (e: Exception) {
                    LogHelper.logE(e.message)
                }
            }
        }
    }

    var  maxXValue: Int by Delegates.observable<Int>(0, { _, old, newValue ->
        if (old != newValue) {
            try {
                // Rebuilds the labels as 0..newValue inclusive; a negative value leaves the list
                // empty.
                xValues.clear()
                if (newValue >= 0) {
                    for (index in 0..newValue) {
                        xValues.add(index)
                    }
                }
                invalidate()
            } catch (e: Exception) {
                LogHelper.logE(e.message)
            }
        }
    })

    private var starDate: String? = null
    private var endDate: String? = null

    /**
     * Only stores the dates; no redraw is requested.
     */
    fun setDate(starDate: String?, endDate: String?) {
        this.starDate = starDate
        this.endDate = endDate
    }
}
