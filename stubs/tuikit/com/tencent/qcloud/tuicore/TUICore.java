// Stand-in for TUICore (Tencent TUIKit), written from the app's callers: starts the kit's screens
// and calls its services by name. Known here: the screen "TUIGroupChatActivity" and the service
// "TUIChatService".
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity;

import java.util.Map;

public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUIConfig.getAppContext();
        if (context == null || !"TUIGroupChatActivity".equals(activityName)) {
            Log.e(TAG, "cannot start " + activityName);
            return;
        }
        Intent intent = new Intent(context, TUIGroupChatActivity.class);
        if (param != null) {
            intent.putExtras(param);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The service's answer, or null for an unknown service or method. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        if ("TUIChatService".equals(serviceName)) {
            return TUIChatService.getInstance().onCall(method, param);
        }
        Log.e(TAG, "no service " + serviceName);
        return null;
    }
}
