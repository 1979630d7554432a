// Stand-in for PictureSelector's DateUtils (not served by any registry), written from the app's
// callers.
package com.luck.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class DateUtils {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private DateUtils() {
    }

    /** prefix, the time to the millisecond and a running number, so names made at once differ. */
    public static String getCreateFileName(String prefix) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(new Date());
        return prefix + time + "_" + COUNT.incrementAndGet();
    }
}
