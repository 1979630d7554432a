/*
 * A calendar day cell that shows the day-of-month number, greyed out for days outside the current
 * month and hidden when no date is set. setDate stores a copy of the date and calls refreshDate.
 * refreshDate removes earlier tag icons from the parent layout and then re-adds one through
 * addTag. Tag icons go into the parent ConstraintLayout, so that parent must exist before a date
 * is set.
 */
package com.galdevex.client.ui.health.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvenor.widget.AdjustImageView
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewDatePickerItemBinding
import java.util.Calendar

/**
 * 日期选择
 **/
class DatePickerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewDatePickerItemBinding
    /**
     * These views live in the parent layout, not in this view, so they are tracked here for later
     * removal.
     */
    private val tags by lazy { mutableListOf<View>() }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var calendar: Calendar? = null
    private var isCurrentMonth = true

    init {
        init()
    }

    private fun init() {
        binding = ViewDatePickerItemBinding.inflate(LayoutInflater.from(context), this)
        refreshDate()
    }

    private fun refreshDate() {
        // Removing the old icons first keeps repeated setDate calls from stacking duplicate icons.
        tags.forEach {
            (parent as ConstraintLayout).removeView(it)
        }
        tags.clear()
        if (calendar == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            binding.tvDay.text = calendar!!.get(Calendar.DAY_OF_MONTH).toString()
            binding.tvDay.setTextColor(if (isCurrentMonth) Color.parseColor("#333333") else Color.parseColor("#999999"))
            addTag(0)
        }
    }

    fun setDate(calendar: Calendar?, isCurrentMonth: Boolean = true) {
        this.isCurrentMonth = isCurrentMonth
        if (calendar == null) {
            this.calendar = null
        } else {
            // The clone keeps later changes to the caller's Calendar from altering this cell.
            this.calendar = (calendar.clone() as Calendar)
        }
        refreshDate()
    }

    /**
     * 设置标签
     */
    fun addTag(tag: Int) {
        // Only tag 0 is handled. Any other value adds nothing.
        when (tag) {
            //是否关注
            0 -> {
                val parentView = parent as ConstraintLayout
                val img = AdjustImageView(context).apply {
                    setImageResource(R.drawable.ic_collect_home_s)
                }
                parentView.addView(img)

                val params = img.layoutParams as LayoutParams

                // These layout params are in raw pixels, not dp.
                params.width = 20
                params.height = 20

                // Constraining to this view's id places the icon at its top-end corner.
                params.endToEnd = id
                params.topToTop = id

                img.layoutParams = params

                tags.add(img)
            }
        }
    }
}
