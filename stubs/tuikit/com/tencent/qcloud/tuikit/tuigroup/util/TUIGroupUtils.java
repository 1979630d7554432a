// Stand-in for TUIGroup (Tencent TUIKit), written from the app's callers: answering a kit callback,
// which may be null.
package com.tencent.qcloud.tuikit.tuigroup.util;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class TUIGroupUtils {
    @SuppressWarnings("unchecked")
    public static void callbackOnSuccess(IUIKitCallback callBack, Object data) {
        if (callBack != null) {
            callBack.onSuccess(data);
        }
    }

    public static void callbackOnError(IUIKitCallback callBack, String module, int errCode, String errMsg) {
        if (callBack != null) {
            callBack.onError(module, errCode, errMsg);
        }
    }
}
