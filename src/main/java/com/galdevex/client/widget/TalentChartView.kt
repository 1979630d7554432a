/*
 * Draws a line chart of integer values over labelled columns, with seven horizontal grid lines,
 * y-axis labels rounded to a step that divides the maximum into six, and a tooltip for the point a
 * user touches. setData stores x labels and values; the lineData observer sizes the points array
 * and passes the data maximum to maxYValue, whose observer rounds it up and fills yValues. onDraw
 * then runs drawBase, drawLine and drawTouchView in that order: drawBase computes the plot bounds
 * and column width the other two read, drawLine fills points, and drawTouchView reads the touched
 * point. One Paint and one Path are shared by all three, so each step resets the style, colour and
 * path it needs.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selvenor.utils.LogHelper
import com.galdevex.client.R
import kotlin.properties.Delegates

class TalentChartView : View {


    /**
     * Secondary constructor bodies run after all property initializers, so initLayout can already
     * use mPaint, yValues and the maxYValue observer.
     */
    constructor(context: Context) : super(context) {
        initLayout(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(attrs)
    }

    private val pointRadius = resources.getDimension(R.dimen.dp_2_5)
    private val mPaint by lazy { Paint().apply { isAntiAlias = true } }
    private val mEffectPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.dp_0_5)
            pathEffect = DashPathEffect(floatArrayOf(1f, 4f, 7f, 8f), 1f)
            color = Color.parseColor("#EDEDED")
            style = Paint.Style.STROKE
        }
    }
    private val linePath: Path by lazy { Path() }
    private var baseTextSize: Float = 0f
    private var unitHeight: Int = 0
    private var textDescent: Int = 0
    private var unitX: Float = 0f
    private var lineStart: Float = 0f
    private var lineEnd: Float = 0f
    private var lineTop: Float = 0f
    private var lineBottom: Float = 0f
    /**
     * Y-axis labels from top to bottom: index 0 holds the rounded maximum and index 6 holds 0; the
     * size 7 fixes six intervals, the grid line count and the measured height.
     */
    internal val yValues: Array<Int?> by lazy { arrayOfNulls<Int>(7) }
    private var maxValue: Int = 0
    /**
     * One slot per lineData entry, holding each drawn point's pixel position, or null where the
     * value is null; allocated whenever non-empty lineData arrives.
     */
    private lateinit var points: Array<PointF?>
    private var xValues: List<String?>? = null
    private var textLabel: String? = null
    private var unitXStr: String? = null
    private var unitYStr: String? = null
    /**
     * Point chosen by the last ACTION_DOWN; when non-null, its marker is drawn without the white
     * centre and a tooltip is drawn over it.
     */
    private var touchPoint: PointF? = null
    /**
     * Widest y label in pixels plus one; it only grows, and it sets where the grid starts and
     * where labels right-align.
     */
    private var maxYValueWidth = 0


    /**
     * Rounds any new maximum up to a multiple of six so each label step is an integer: setting 25
     * gives segmentUnit 4 and remainder 1, so it reassigns 30, whose observer run fills labels 30,
     * 25, ..., 0. Zero is replaced with 60, the initial scale. Only the divisible branch writes
     * labels and invalidates.
     */
    private var maxYValue: Int by Delegates.observable(0) { desc, oldValue, newValue ->
        if (oldValue != newValue) {
            try {
                val segmentUnit = newValue / (yValues.size - 1)
                if (newValue == 0) {
                    maxYValue = 60
                } else if (newValue % (yValues.size - 1) != 0) {
                    maxYValue = (segmentUnit + 1) * (yValues.size - 1)
                } else {
                    for (i in 0 until yValues.size) {
                        yValues[i] = newValue - segmentUnit * i
                        val width = mPaint.measureText(yValues[i].toString())
                        maxYValueWidth = maxYValueWidth.coerceAtLeast(width.toInt() + 1)
                    }
                    invalidate()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the text size before maxYValue = 60 so the label widths measured by its observer use
     * it; the setOnClickListener call installs this view's own listener, which makes the view
     * clickable.
     */
    private fun initLayout(attrs: AttributeSet?) {
        baseTextSize = resources.getDimensionPixelSize(R.dimen.sp_11).toFloat()
        mPaint.textSize = baseTextSize
        maxYValue = 60
        setOnClickListener(null)
    }

    /**
     * Ignores the height spec: the height is always 16 text line heights, two per grid step, one
     * step more than the seven lines need, leaving room above the top line for the y unit text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        unitHeight = mPaint.fontMetricsInt.bottom - mPaint.fontMetricsInt.top
        textDescent = mPaint.fontMetricsInt.descent
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                unitHeight * (yValues.size + 1) * 2,
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Only ACTION_DOWN picks a point; passing the event to super lets the click listener fire on
     * release and invalidate, which shows or hides the tooltip.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            touchPoint = findTouchPoint(event)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Any listener passed in is discarded; the installed one only redraws, so a selection made in
     * onTouchEvent becomes visible.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            invalidate()
        }
    }

    /***
     * 获取touch点对应的坐标点*/
    private fun findTouchPoint(event: MotionEvent): PointF? {
        // The hit window is a fifth of a column width on each side of a point's x; y is not
        // checked. With a column 100 px wide, a point at x 150 is hit for touches between 130 and
        // 170.
        val touchW = unitX / 5
        // points stays uninitialised until non-empty lineData arrives, so no point can be chosen
        // before that.
        if (!::points.isInitialized) return null
        for (p in points) {
            if (p != null && event.x > p.x - touchW && event.x < p.x + touchW) {
                return p
            }
        }
        return null
    }

    /**
     * Ignores null or empty lists, leaving the previous points and scale in place. Null values
     * count as 0 for the maximum, which is handed to maxYValue for rounding; a maximum of 0 falls
     * back to the 60 scale.
     */
    private var lineData: List<Int?>? by Delegates.observable(null) { desc, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue == null || newValue.isEmpty()) return@observable
            try {
                points = arrayOfNulls(newValue.size)
                maxValue = 0
                newValue.forEach {
                    maxValue = maxValue.coerceAtLeast(it ?: 0)
                }
                if (maxYValue != maxValue) {
                    maxYValue = maxValue
                }
            } catch (e: Exception) {
                LogHelper.logE(e.message)
            }
        }
    }

    /**
     * drawLine needs lineTop, lineBottom, lineStart and unitX from drawBase, and drawTouchView
     * needs points from drawLine. Any exception is logged and ends the frame at that step.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        try {
            drawBase(canvas)
            drawLine(canvas)
            drawTouchView(canvas)
        } catch (e: Exception) {
            LogHelper.logE(e.message)
        }
    }

    private fun drawLine(canvas: Canvas?) {
        // Requires one value per x label, because each value's x comes from its column index.
        if (lineData.isNullOrEmpty() || lineData?.size != xValues?.size) return
        // Pixels per value unit, shadowing the field of the same name: with a 300 px plot and
        // maxYValue 60 each unit is 5 px, so a value of 20 lands 200 px below lineTop.
        val unitHeight = (lineBottom - lineTop) / maxYValue
        mPaint.shader = null
        mPaint.color = Color.parseColor("#69C8C7")
        mPaint.strokeWidth = resources.getDimension(R.dimen.dp_1)
        val pointRim = resources.getDimension(R.dimen.dp_1_5)
        //画点/线
        if (lineData?.size == 1 || onlyEffective()) {
            //只有一个点 画点
            val data = (lineData!![0])
            // Single-point case: a lone value, or only the first value non-null, is drawn as a dot
            // in the first column with no path; a null first value draws nothing here.
            if (data != null) {
                val y = unitHeight * (maxYValue - data) + lineTop
                val x = lineStart
                mPaint.style = Paint.Style.FILL//点

                canvas?.drawCircle(x, y, pointRadius, mPaint)

                points[0] = PointF(x, y)
                // The touched point keeps the solid outer dot; others get a white centre, making a
                // ring. The return only ends drawLine.
                if (touchPoint != null && x == touchPoint?.x && y == touchPoint?.y) return
                mPaint.color = Color.parseColor("#ffffff")//内圈
                canvas?.drawCircle(x, y, pointRim, mPaint)
            }
        } else {
            //画折线
            linePath.reset()
            // Null values are skipped: the first non-null value starts the path and each later one
            // connects straight to the previous drawn one, so gaps are bridged; their slots in
            // points stay null.
            lineData?.forEachIndexed { index, value ->
                if (value != null) {
                    val y = unitHeight * (maxYValue - value) + lineTop
                    var x: Float
                    if (linePath.isEmpty) {
                        x = lineStart + index * unitX
                        linePath.moveTo(x, y)
                    } else {
                        x = lineStart + index * unitX
                        linePath.lineTo(x, y)
                    }
                    points[index] = PointF(x, y)
                }
            }
            mPaint.style = Paint.Style.STROKE//线
            canvas?.drawPath(linePath, mPaint)
            mPaint.style = Paint.Style.FILL//点
            for (index in points.indices) {
                val pot = points[index]
                if (pot != null) {
                    mPaint.color = Color.parseColor("#69C8C7")//外圈
                    canvas?.drawCircle(pot.x, pot.y, pointRadius, mPaint)
                    // A touched point stays solid, matching the single-point case.
                    if (touchPoint != null && pot.x == touchPoint?.x && pot.y == touchPoint?.y) continue
                    mPaint.color = Color.parseColor("#ffffff")//内圈
                    canvas?.drawCircle(pot.x, pot.y, pointRim, mPaint)
                }

            }
        }

    }

    /**
     * True when every entry after the first is null. drawLine's size check short-circuits before
     * this call.
     */
    private fun onlyEffective(): Boolean {
        return lineData?.drop(1)?.all { it == null } == true
    }

    private fun drawBase(canvas: Canvas?) {
        // Offset from the view's bottom to the lowest grid line: one text line height plus the
        // descent, leaving the bottom strip for x labels.
        val bottom = (textDescent + unitHeight).toFloat()
        val padding = resources.getDimension(R.dimen.dp_10)
        // Shared baseline for the x labels, the x unit text and the 0 label.
        val baseY = height - resources.getDimension(R.dimen.dp_5)
        val left = padding + maxYValueWidth
        mPaint.strokeWidth = resources.getDimension(R.dimen.dp_0_5)
        mPaint.style = Paint.Style.FILL
        mPaint.shader = null

        var penY: Float = 0f
        // Lines are laid from the bottom up, two text heights apart: index 0 is the solid bottom
        // line stored as lineBottom, the last index is the dashed top line stored as lineTop, and
        // the rest are dashed.
        yValues.forEachIndexed { index, any ->
            penY = height - (bottom + unitHeight * index * 2f)
            if (index == 0) {
                lineBottom = penY
                mPaint.color = Color.parseColor("#EDEDED")
                canvas?.drawLine(
                    left,
                    penY,
                    width.toFloat(), penY, mPaint
                )

            } else if (index == yValues.size - 1) {
                lineTop = penY
                linePath.run {
                    reset()
                    moveTo(left, penY)
                    lineTo(width.toFloat(), penY)
                }
                canvas?.drawPath(linePath, mEffectPaint)
            } else {
                linePath.run {
                    reset()
                    moveTo(left, penY)
                    lineTo(width.toFloat(), penY)
                }
                canvas?.drawPath(linePath, mEffectPaint)
            }

            mPaint.color = Color.parseColor("#A7A7A7")
            // Labels are read in reverse because yValues runs top-down while this loop runs
            // bottom-up; all but the bottom label sit a quarter text height below their line,
            // right-aligned to maxYValueWidth.
            val str = yValues[yValues.size - 1 - index].toString()
            val w = mPaint.measureText(str)
            canvas?.drawText(
                str, maxYValueWidth - w,
                if (index > 0) (penY + unitHeight / 4) else baseY, mPaint
            )


        }
        if (unitYStr != null) {
            // penY still holds the top line, so the y unit text sits one grid step above it at the
            // left edge.
            val baseY = penY - unitHeight * 2f + unitHeight / 4
            mPaint.color = Color.parseColor("#999999")
            mPaint.measureText(unitYStr)
            canvas?.drawText(unitYStr!!, 0f, baseY, mPaint)
        }

        var unitXW = 0f
        if (unitXStr != null) {
            mPaint.color = Color.parseColor("#999999")
            unitXW = mPaint.measureText(unitXStr)
            canvas?.drawText(unitXStr!!, width - unitXW, baseY, mPaint)
        }
        // xValues must be set by setData before this runs, or the !! throws and onDraw's catch
        // ends the frame. Columns split the space between the grid start and the x unit text
        // evenly: width 1000, left 60 and unit width 40 over 6 columns give 150 px columns with
        // the first centre at 135.
        val itemWidth = (width - left - unitXW) / xValues!!.size
        unitX = itemWidth
        lineStart = left + itemWidth / 2
        lineEnd = left + itemWidth / 2 + (xValues!!.size - 1) * itemWidth
        mPaint.color = Color.parseColor("#A7A7A7")
        for (index in xValues!!.indices) {
            val str = xValues!![index] ?: continue
            val w = mPaint.measureText(str)
            canvas?.drawText(str, left + itemWidth * (index + 0.5f) - w / 2, baseY, mPaint)
        }
        mPaint.color = Color.parseColor("#157EFD")
        mPaint.strokeWidth = resources.getDimension(R.dimen.dp_2)
    }

    private fun drawTouchView(canvas: Canvas?) {
        if (touchPoint == null) return
        // The touched point's index in points selects the matching x label and value for the two
        // tooltip lines.
        val index = points.indexOf(touchPoint)
        val textTopSize = resources.getDimensionPixelSize(R.dimen.sp_11).toFloat()
        val textBottomSize = resources.getDimensionPixelSize(R.dimen.sp_11).toFloat()
        val week = xValues?.get(index)
        val numberStr = "${textLabel ?: ""} ${lineData?.get(index) ?: 0}"
        mPaint.textSize = textTopSize
        val rectTop = getTextRect(week ?: "", mPaint)
        mPaint.textSize = textBottomSize
        val rectBottom = getTextRect(numberStr, mPaint)
        val padding = resources.getDimensionPixelSize(R.dimen.dp_2).toFloat()
        val marginRIM = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
        val marginBIM = resources.getDimensionPixelSize(R.dimen.dp_6).toFloat()
        // The box fits the wider of the two lines plus horizontal margins, and both line heights
        // plus vertical margins.
        val contentW = Math.max(rectTop.right, rectBottom.right) + marginRIM * 2
        val contentH = rectTop.bottom + rectBottom.bottom + marginBIM * 2
        var contentTop = true
        // The box is centred on the point, then shifted to stay within the view's left and right
        // edges.
        var contentLeft = touchPoint!!.x - contentW / 2
        contentLeft = when {
            contentLeft < 0 -> 0f
            contentLeft + contentW > width -> {
                width.toFloat() - contentW
            }
            else -> contentLeft
        }
        val triangle = resources.getDimensionPixelSize(R.dimen.dp_5).toFloat()
        var contentDis = 0f
        // The box goes above the point, clearing the arrow and the dot; if it would then start
        // above the view's top, it goes below instead.
        if (contentTop) {
            contentDis = touchPoint!!.y - contentH - triangle - pointRadius
            if (contentDis < 0) {
                contentTop = false
            }
        }
        if (!contentTop) {
            contentDis = touchPoint!!.y + triangle + pointRadius
        }
        val newRect = RectF(contentLeft, contentDis, contentLeft + contentW, contentDis + contentH)
        mPaint.color = Color.parseColor("#69C8C7")
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_2).toFloat()
        // padding serves as the corner radius here.
        canvas?.drawRoundRect(newRect, padding, padding, mPaint)
        //画三角
        linePath.reset()
        // The arrow's apex touches the dot's edge and its base lies inside the box by the arrow
        // size, so both fill as one shape in the same colour.
        if (contentTop) {
            linePath.moveTo(touchPoint!!.x, touchPoint!!.y - pointRadius)
            linePath.lineTo(touchPoint!!.x - triangle, newRect.bottom - triangle)
            linePath.lineTo(touchPoint!!.x + triangle, newRect.bottom - triangle)
        } else {
            linePath.moveTo(touchPoint!!.x, touchPoint!!.y + pointRadius)
            linePath.lineTo(touchPoint!!.x - triangle, newRect.top + triangle)
            linePath.lineTo(touchPoint!!.x + triangle, newRect.top + triangle)
        }
        canvas?.drawPath(linePath, mPaint)

        //画文字
        mPaint.textSize = textTopSize
        mPaint.color = Color.parseColor("#ffffff")
        canvas?.drawText(
            week ?: "",
            newRect.left + marginRIM,
            newRect.top + marginBIM + getBaselineY(mPaint),
            mPaint
        )

        mPaint.textSize = textBottomSize
        mPaint.color = Color.parseColor("#ffffff")
        canvas?.drawText(
            numberStr, newRect.left + marginRIM,
            newRect.top + marginBIM + rectTop.height() + getBaselineY(mPaint), mPaint
        )

        // Restores the shared paint's text size so the next drawBase measures labels at the base
        // size.
        mPaint.textSize = baseTextSize
    }

    /**计算字符的
     * 宽高*/
    private fun getTextRect(text: String, paint: Paint): RectF {
        val w = paint.measureText(text)
        // The height comes from font metrics, not the glyphs, so it is the same for any text at
        // one size.
        val h = paint.fontMetrics.bottom - paint.fontMetrics.top
        return RectF(0f, 0f, w, h)
    }

    /**
     * Returns the distance from a text line's top to its baseline: with ascent -10, descent 3, top
     * -11 and bottom 4 it gives 13/2 - 3 + 15/2 = 11.
     */
    private fun getBaselineY(p: Paint): Float {
        val fm = p.fontMetrics
        val fontHeight = fm.descent - fm.ascent
        val textDescent = fm.descent
        val textDis = fontHeight / 2 - textDescent + (fm.bottom - fm.top) / 2
        return textDis

    }

    /**
     * Only redraws; the measured height does not depend on these strings.
     */
    fun setUnitStr(unitXStr: String?, unitYStr: String?) {
        this.unitXStr = unitXStr
        this.unitYStr = unitYStr
        invalidate()
    }

    /**
     * touchPoint is cleared so no tooltip from old data is drawn; assigning lineData runs its
     * observer, which resizes points and rescales the y axis before the redraw.
     */
    fun setData(xValues: List<String?>?, lineData: List<Int?>?, textLabel: String?) {
        this.xValues = xValues
        this.lineData = lineData
        this.textLabel = textLabel
        touchPoint = null
        invalidate()
    }

}
