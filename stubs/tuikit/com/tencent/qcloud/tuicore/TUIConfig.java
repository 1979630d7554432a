// Stand-in for TUICore (Tencent TUIKit), written from the app's callers: the kit's settings.
// TUILogin.init gives it the application context; images go to <files dir>/image/.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import java.io.File;

public class TUIConfig {
    private static Context appContext;

    /** Used by the TUILogin stand-in. */
    static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The application context TUILogin.init was given, or null before it. */
    public static Context getAppContext() {
        return appContext;
    }

    /** The folder for the kit's images, ending in a separator. */
    public static String getImageBaseDir() {
        if (appContext == null) {
            throw new IllegalStateException("TUILogin.init has not run");
        }
        return new File(appContext.getFilesDir(), "image").getPath() + File.separator;
    }
}
