// Stand-in for TUICore (Tencent TUIKit), written from the app's callers: short toasts, shown with
// the context TUILogin.init was given (none before it).
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Context context = TUIConfig.getAppContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
