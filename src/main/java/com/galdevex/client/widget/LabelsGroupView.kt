/*
 * Lays out a single row of text labels that fits the view's width. setLabels uses isLabelsChanged
 * to skip a list equal to the current one, then posts a rebuild. The rebuild creates, styles and
 * measures one TextView per string and adds each with a right margin until the next one would
 * overflow. At the first overflow the loop ends: a first label is squeezed to the remaining width,
 * and a later one becomes a padding-free "..." that is shown only if it still fits.
 */
package com.galdevex.client.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.selvenor.utils.ellipsis
import com.selvenor.utils.measureSize
import com.galdevex.client.R

class LabelsGroupView : LinearLayoutCompat {
    private var labels: List<String?>? = null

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
        orientation = HORIZONTAL
    }

    /**
     * Compares by size, then element by element, with null equal to null. Two null lists count as
     * unchanged, and one null list counts as changed.
     */
    private fun isLabelsChanged(labels: List<String?>?): Boolean {
        return when {
            labels == null && this.labels == null -> false
            labels == null || this.labels == null -> true
            labels.size != this.labels?.size -> true
            else -> {
                labels.forEachIndexed { index, s ->
                    if (s != this.labels?.get(index)) return@isLabelsChanged true
                }
                false
            }
        }
    }

    fun setLabels(
        labels: List<String?>?,
        ellipsisLength: Int = 6,
        initLabelsView: ((TextView, position: Int) -> Unit)?
    ) {
        if (!isLabelsChanged(labels)) return
        // Stored at once, so a later call compares against the last list asked for. Posted so
        // width is measured; the rebuilds run in order and the last one shows.
        this.labels = labels
        post {
            removeAllViews()
            val lrPadding = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            val size = context.resources.getDimension(R.dimen.sp_12)
            var surplusWidth = width
            labels?.forEachIndexed { index, s ->
                val label = TextView(context)
                if (ellipsisLength < 1) label.text = s
                else label.text = s?.ellipsis(ellipsisLength)
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                label.maxLines = 1
                label.ellipsize = TextUtils.TruncateAt.END
                // The callback runs before measuring, so any text, padding or background it sets
                // counts toward the fit.
                initLabelsView?.invoke(label, index)
                val width = label.measureSize()[0] + lrPadding
                // For example, a width of 300 and label widths with padding of 100, 120 and 110
                // leave 200, then 80. The third label overflows and is replaced by "..." if that
                // fits in 80.
                if (width > surplusWidth) {
                    if (index == 0) {
                        addView(label, LayoutParams(surplusWidth, LayoutParams.WRAP_CONTENT))
                    } else {
                        try {
                            label.text = "..."
                        } catch (e: Exception) {
                        }
                        label.background = null
                        label.setPadding(0, 0, 0, 0)
                        // The marker must be strictly narrower than the remaining width; otherwise
                        // the row ends without it.
                        if (surplusWidth > label.measureSize()[0]) {
                            addView(label)
                        }
                    }
                    return@post //跳出循环
                }
                LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).run {
                    setMargins(
                        0, 0, lrPadding, 0
                    )
                    addView(label, this)
                }
                surplusWidth -= width
            }
        }
    }
}
