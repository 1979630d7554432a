// Stand-in for TUIGroup (Tencent TUIKit), written from the app's callers: logging.
package com.tencent.qcloud.tuikit.tuigroup.util;

import android.util.Log;

public class TUIGroupLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
