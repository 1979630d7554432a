// Stand-in for AndroidPicker's wheelpicker module (gzuliyujiang, not served by any registry),
// written from the app's callers: a date and time (month 1-12), used as the ends of a range.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DatimeEntity {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;

    private DatimeEntity(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    public static DatimeEntity now() {
        return new DatimeEntity(Calendar.getInstance());
    }

    /** This moment, the given number of years ahead. */
    public static DatimeEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return new DatimeEntity(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
