// Stand-in for AndroidPicker's wheelpicker module (gzuliyujiang, not served by any registry),
// written from the app's callers: year, month, day, hour and minute wheels side by side, limited
// to a range; turning one wheel narrows the ones after it (e.g. the days of the chosen month).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.IntFunction;

public class DatimeWheelLayout extends LinearLayout {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;

    private UnitDateFormatter dateFormatter;
    private UnitTimeFormatter timeFormatter;
    private DatimeEntity start = DatimeEntity.now();
    private DatimeEntity end = DatimeEntity.yearOnFuture(10);

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(index -> year = start.getYear() + index);
        monthWheel = addWheel(index -> month = monthMin() + index);
        dayWheel = addWheel(index -> day = dayMin() + index);
        hourWheel = addWheel(index -> hour = hourMin() + index);
        minuteWheel = addWheel(index -> minute = minuteMin() + index);
        select(start);
    }

    private interface Selection {
        void select(int index);
    }

    private WheelView addWheel(Selection selection) {
        WheelView wheel = new WheelView(getContext());
        wheel.setCyclic(false);
        wheel.setOnItemSelectedListener(index -> {
            selection.select(index);
            refresh();
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setDateMode(int dateMode) {
        // Only YEAR_MONTH_DAY shows the date wheels here, and any other mode hides all three. In
        // the library, YEAR_MONTH keeps the year and month wheels, and MONTH_DAY keeps the month
        // and day wheels.
        int visibility = dateMode == DateMode.YEAR_MONTH_DAY ? VISIBLE : GONE;
        yearWheel.setVisibility(visibility);
        monthWheel.setVisibility(visibility);
        dayWheel.setVisibility(visibility);
    }

    public void setTimeMode(int timeMode) {
        // Only HOUR_24_NO_SECOND shows the hour and minute wheels here; every other mode hides
        // both, and there is never a seconds wheel. The library shows a seconds wheel for the
        // HAS_SECOND modes and a 12-hour form for the HOUR_12 modes.
        int visibility = timeMode == TimeMode.HOUR_24_NO_SECOND ? VISIBLE : GONE;
        hourWheel.setVisibility(visibility);
        minuteWheel.setVisibility(visibility);
    }

    public void setDateFormatter(UnitDateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        refresh();
    }

    public void setTimeFormatter(UnitTimeFormatter timeFormatter) {
        this.timeFormatter = timeFormatter;
        refresh();
    }

    /** Limits the wheels to start..end and selects start. */
    public void setRange(DatimeEntity start, DatimeEntity end) {
        this.start = start;
        this.end = end;
        select(start);
    }

    public int getSelectedYear() {
        return year;
    }

    public int getSelectedMonth() {
        return month;
    }

    public int getSelectedDay() {
        return day;
    }

    public int getSelectedHour() {
        return hour;
    }

    public int getSelectedMinute() {
        return minute;
    }

    private void select(DatimeEntity entity) {
        year = entity.getYear();
        month = entity.getMonth();
        day = entity.getDay();
        hour = entity.getHour();
        minute = entity.getMinute();
        refresh();
    }

    private boolean atStartDay() {
        return year == start.getYear() && month == start.getMonth() && day == start.getDay();
    }

    private boolean atEndDay() {
        return year == end.getYear() && month == end.getMonth() && day == end.getDay();
    }

    private int monthMin() {
        return year == start.getYear() ? start.getMonth() : 1;
    }

    private int dayMin() {
        return year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
    }

    private int hourMin() {
        return atStartDay() ? start.getHour() : 0;
    }

    private int minuteMin() {
        return atStartDay() && hour == start.getHour() ? start.getMinute() : 0;
    }

    /** Rebuilds every wheel for the range and the values chosen, keeping each value in range. */
    private void refresh() {
        year = show(yearWheel, year, start.getYear(), end.getYear(),
                v -> dateFormatter == null ? String.valueOf(v) : dateFormatter.formatYear(v));
        month = show(monthWheel, month, monthMin(), year == end.getYear() ? end.getMonth() : 12,
                v -> dateFormatter == null ? String.valueOf(v) : dateFormatter.formatMonth(v));
        int daysInMonth = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day = show(dayWheel, day, dayMin(), year == end.getYear() && month == end.getMonth() ? end.getDay() : daysInMonth,
                v -> dateFormatter == null ? String.valueOf(v) : dateFormatter.formatDay(v));
        hour = show(hourWheel, hour, hourMin(), atEndDay() ? end.getHour() : 23,
                v -> timeFormatter == null ? String.valueOf(v) : timeFormatter.formatHour(v));
        minute = show(minuteWheel, minute, minuteMin(), atEndDay() && hour == end.getHour() ? end.getMinute() : 59,
                v -> timeFormatter == null ? String.valueOf(v) : timeFormatter.formatMinute(v));
    }

    private static int show(WheelView wheel, int value, int min, int max, IntFunction<String> format) {
        max = Math.max(min, max);
        value = Math.max(min, Math.min(value, max));
        wheel.setAdapter(new RangeAdapter(min, max, format));
        wheel.setCurrentItem(value - min);
        return value;
    }

    /** The numbers min..max as texts. */
    private static final class RangeAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final IntFunction<String> format;

        RangeAdapter(int min, int max, IntFunction<String> format) {
            this.min = min;
            this.max = max;
            this.format = format;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return format.apply(min + index);
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) {
                if (getItem(i).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
