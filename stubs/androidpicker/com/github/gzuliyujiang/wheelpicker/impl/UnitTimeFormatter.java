// Stand-in for AndroidPicker's wheelpicker module (gzuliyujiang, not served by any registry),
// written from the app's callers: time wheel texts with their units (09时, 05分).
package com.github.gzuliyujiang.wheelpicker.impl;

import java.util.Locale;

public class UnitTimeFormatter {
    public String formatHour(int hour) {
        return String.format(Locale.ROOT, "%02d时", hour);
    }

    public String formatMinute(int minute) {
        return String.format(Locale.ROOT, "%02d分", minute);
    }
}
