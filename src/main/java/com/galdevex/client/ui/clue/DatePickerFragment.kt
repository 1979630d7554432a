/*
 * Lets the user pick a start date and then an end date on one calendar, no later than today, and
 * reports both as yyyy-MM-dd strings. The first tap stores the start and limits the calendar to
 * that day or later. Every later tap sets the end and calls onDatePickListener with the two
 * strings. The start is never cleared, so each later tap reports a new end with the same start.
 */
package com.galdevex.client.ui.clue

import android.widget.CalendarView
import com.selvenor.base.BaseFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A simple [BaseFragment] subclass.
 */
class DatePickerFragment : BaseFragment(R.layout.fragment_date_picker) {
    private val binding by FragmentBindingDelegate(FragmentDatePickerBinding::class.java)
    private var startDate: String? = null
    private var endDate: String? = null


    override fun initView() {
        binding.calendarView.maxDate = System.currentTimeMillis()
        binding.calendarView.setOnDateChangeListener { _: CalendarView, year: Int, month: Int, dayOfMonth: Int ->
            val calendar = Calendar.getInstance()
            // CalendarView gives a zero-based month and Calendar.set also takes one, so the month
            // is passed through unchanged.
            calendar.set(year, month, dayOfMonth)
            if (startDate.isNullOrBlank()) {
                startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                binding.tvLabel.text = "结束时间"
                // Stops the end date from being earlier than the start; the calendar is also moved
                // to the start day.
                binding.calendarView.minDate = calendar.time.time
                binding.calendarView.date = calendar.time.time
            } else {
                endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                // Nothing happens if no listener is set.
                onDatePickListener?.onDatePick(startDate!!, endDate!!)
            }
        }
    }

    interface OnDatePickListener {
        fun onDatePick(star: String, end: String)
    }

    var onDatePickListener: OnDatePickListener? = null


}
