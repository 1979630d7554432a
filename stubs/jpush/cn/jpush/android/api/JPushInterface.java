// Stand-in for the JPush (Jiguang push) SDK, written from the app's callers: no push service exists
// here, so init only hands out a registration id, made once per install and kept in the app's
// preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers this install: the first call makes its registration id, later calls keep it. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_ID, "").isEmpty()) {
            prefs.edit().putString(KEY_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (debugMode) {
            Log.d("JPush", "init, registration id " + getRegistrationID(context));
        }
    }

    /** Smart push needs the push service, so there is nothing to switch here. */
    public static void setSmartPushEnable(Context context, boolean enable) {
    }

    /** The id init made for this install, or "" while init has never run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
