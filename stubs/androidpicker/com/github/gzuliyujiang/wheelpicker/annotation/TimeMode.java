// Stand-in for AndroidPicker's wheelpicker module (gzuliyujiang, not served by any registry),
// written from the app's callers: which time wheels a DatimeWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

public final class TimeMode {
    /** Hour (0-23) and minute wheels, no second wheel. */
    public static final int HOUR_24_NO_SECOND = 0;

    private TimeMode() {
    }
}
