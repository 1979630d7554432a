// Stand-in for AndroidPicker's wheelpicker module (gzuliyujiang, not served by any registry),
// written from the app's callers: which date wheels a DatimeWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

public final class DateMode {
    /** Year, month and day wheels. */
    public static final int YEAR_MONTH_DAY = 0;

    private DateMode() {
    }
}
