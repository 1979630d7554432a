/*
 * Shows a year-and-month label between previous and next buttons, and keeps the selected month in
 * one Calendar. Each button click and each assignment to date that changes the month updates that
 * Calendar, redraws the label and passes the Calendar to the pick listener. The listener always
 * gets the view's own Calendar instance, not a copy.
 */
package com.galdevex.client.ui.health.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galdevex.client.databinding.ViewMonthPickerBinding
import java.util.Calendar

class MonthPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Starts at the current time; clicks change this object in place, so the getter and the
     * listener hand out the live instance.
     */
    private var calendar = Calendar.getInstance()

    private lateinit var binding: ViewMonthPickerBinding

    init {
        init()
    }

    private var onPick: ((Calendar) -> Unit)? = null

    private fun init() {
        binding = ViewMonthPickerBinding.inflate(
            LayoutInflater.from(context), this
        )

        binding.btnLastMonth.setOnClickListener {
            // Calendar carries the change into the year, so going back from month index 0 gives
            // index 11 of the year before.
            calendar.add(Calendar.MONTH, -1)
            binding.tvMonth.text = getDateStr()
            onPick?.invoke(calendar)
        }
        binding.btnNextMonth.setOnClickListener {
            calendar.add(Calendar.MONTH, 1)
            binding.tvMonth.text = getDateStr()
            onPick?.invoke(calendar)
        }

        binding.tvMonth.text = getDateStr()
    }

    private fun getDateStr(): String {
        // MONTH is zero-based, hence the +1, so index 0 shows as 1.
        return "${calendar.get(Calendar.YEAR)}年" + (calendar.get(Calendar.MONTH) + 1) + "月"
    }

    var date: Calendar
        get() = calendar
        set(value) {
            // Only year and month are compared, so setting a different day in the same month
            // neither stores the value nor calls the listener.
            if (value.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)
                || value.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)
            ) {
                // Keeps the caller's object, so later button clicks change that caller's Calendar.
                calendar = value
                binding.tvMonth.text = getDateStr()
                onPick?.invoke(calendar)
            }
        }

    fun setPickListener(onPick: ((Calendar) -> Unit)?) {
        this.onPick = onPick
    }
}
