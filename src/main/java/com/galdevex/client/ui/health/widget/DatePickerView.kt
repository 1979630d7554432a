/*
 * Renders one month as a grid of six rows by seven day cells, with Monday in the first column.
 * Cells before and after the month show the neighbouring days, flagged as not in the current
 * month. Rows left over are cleared. The grid redraws only when setDate receives a different year
 * or month.
 */
package com.galdevex.client.ui.health.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdevex.client.databinding.ViewDatePickerBinding
import java.util.Calendar

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewDatePickerBinding
    /**
     * Indexed [row][column]: rows 0 to 5, columns 0 (Monday) to 6 (Sunday).
     */
    private lateinit var itemViews: Array<out Array<out DatePickerItemView>>
    /**
     * Holds the shown month; after each refresh it rests on that month's last day, which setDate
     * compares against.
     */
    private val calendar = Calendar.getInstance()

    init {
        init()
    }

    private fun init() {
        // Passing this as the root attaches the inflated layout to this view, so the item views
        // exist before they are collected below.
        binding = ViewDatePickerBinding.inflate(LayoutInflater.from(context), this)
        itemViews = arrayOf(
            arrayOf(
                binding.itemView11,
                binding.itemView12,
                binding.itemView13,
                binding.itemView14,
                binding.itemView15,
                binding.itemView16,
                binding.itemView17
            ),
            arrayOf(
                binding.itemView21,
                binding.itemView22,
                binding.itemView23,
                binding.itemView24,
                binding.itemView25,
                binding.itemView26,
                binding.itemView27
            ),
            arrayOf(
                binding.itemView31,
                binding.itemView32,
                binding.itemView33,
                binding.itemView34,
                binding.itemView35,
                binding.itemView36,
                binding.itemView37
            ),
            arrayOf(
                binding.itemView41,
                binding.itemView42,
                binding.itemView43,
                binding.itemView44,
                binding.itemView45,
                binding.itemView46,
                binding.itemView47
            ),
            arrayOf(
                binding.itemView51,
                binding.itemView52,
                binding.itemView53,
                binding.itemView54,
                binding.itemView55,
                binding.itemView56,
                binding.itemView57
            ),
            arrayOf(
                binding.itemView61,
                binding.itemView62,
                binding.itemView63,
                binding.itemView64,
                binding.itemView65,
                binding.itemView66,
                binding.itemView67
            )
        )
        refreshItemViews()
    }

    private fun refreshItemViews() {
        // Day 1 is set first so that DAY_OF_WEEK gives the weekday of the month's first day.
        calendar[Calendar.DATE] = 1
        var nRow = 0
        // Columns start on Monday
        var nColumn = calendar[Calendar.DAY_OF_WEEK] - 2
        // Calendar.SUNDAY is 1, giving -1, so Sunday maps to column 6; Monday (2) maps to 0.
        if (nColumn == -1) {
            nColumn = 6
        }
        // A copy steps backwards so this.calendar stays on day 1. If the 1st is a Wednesday
        // (column 2), column 1 gets the previous month's last day and column 0 the day before.
        val calendar = calendar.clone() as Calendar
        for (i in nColumn - 1 downTo 0) {
            calendar.add(Calendar.DATE, -1)
            itemViews[0][i].setDate(calendar, isCurrentMonth = false)
        }
        // Read while still in the month; the loop below moves this.calendar past it.
        val days = this.calendar.getActualMaximum(Calendar.DATE)
        // For a 30-day month starting Wednesday, 2 + 30 = 32 cells, ending at row 4, column 4.
        for (i in 0 until days) {
            itemViews[nRow][nColumn].setDate(this.calendar)
            this.calendar.add(Calendar.DATE, 1)
            ++nColumn
            if (nColumn > 6) {
                nColumn = 0
                ++nRow
            }
        }
        // The loop leaves the 1st of the next month, so stepping back restores the last day.
        this.calendar.add(Calendar.DATE, -1)
        // When nColumn is 0 the last row was full and nRow has already advanced.
        if (nColumn > 0) {
            val calendar = this.calendar.clone() as Calendar
            for (i in nColumn until itemViews[nRow].size) {
                calendar.add(Calendar.DATE, 1)
                itemViews[nRow][i].setDate(calendar, isCurrentMonth = false)
            }
            ++nRow
        }
        // Six rows always suffice: the worst case, a 31-day month starting Sunday, needs 6 + 31 =
        // 37 of 42 cells.
        for (row in nRow until itemViews.size)
            for (column in itemViews[row].indices)
                itemViews[row][column].setDate(null)
    }

    /**
     * The day of the month is ignored for display; only a change of year or month triggers a
     * redraw.
     */
    fun setDate(calendar: Calendar) {
        if (calendar[Calendar.YEAR] != this.calendar[Calendar.YEAR]
            || calendar[Calendar.MONTH] != this.calendar[Calendar.MONTH]
        ) {
            this.calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH]] = calendar[Calendar.DATE]
            refreshItemViews()
        }
    }
}
