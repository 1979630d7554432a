// Stand-in for AndroidPicker's wheelpicker module (gzuliyujiang, not served by any registry),
// written from the app's callers: date wheel texts with their units (2026年, 03月, 09日).
package com.github.gzuliyujiang.wheelpicker.impl;

import java.util.Locale;

public class UnitDateFormatter {
    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return String.format(Locale.ROOT, "%02d月", month);
    }

    public String formatDay(int day) {
        return String.format(Locale.ROOT, "%02d日", day);
    }
}
