/*
 * Lets the user choose a date range on a calendar bounded from six months ago to now, reporting
 * both ends as yyyy-MM-dd strings to onDatePickListener. The first tap stores the start and raises
 * the calendar's lower bound to it; later taps report the range.
 */
package com.galdevex.client.ui.statistics

import com.selvenor.base.BaseFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerFragment : BaseFragment(R.layout.fragment_date_picker) {
    private val binding: FragmentDatePickerBinding by FragmentBindingDelegate(FragmentDatePickerBinding::class.java)
    private var startDate: String? = null
    private var endDate: String? = null
    var onDatePickListener: OnDatePickListener? = null

    override fun initView() {
        val calendar = Calendar.getInstance()
        // Six months before the current moment becomes the earliest selectable date.
        calendar.add(Calendar.MONTH, -6);
        binding.calendarView.minDate = calendar.time.time
        binding.calendarView.maxDate = System.currentTimeMillis()
        // The first pick sets the start date, the following one the end date
        binding.calendarView.setOnDateChangeListener { _, _year, _month, _dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(_year, _month, _dayOfMonth)
            // startDate is never cleared, so every tap after the first overwrites endDate and
            // calls the listener again.
            if (startDate.isNullOrBlank()) {
                startDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                binding.tvLabel.text = "结束时间"
                // Raising minDate to the chosen start keeps the end date from falling before it.
                binding.calendarView.minDate = calendar.time.time
                binding.calendarView.date = calendar.time.time
            } else {
                endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                onDatePickListener?.onDatePick(startDate!!, endDate!!)
            }
        }

    }

    interface OnDatePickListener {
        fun onDatePick(star: String, end: String)
    }


}
