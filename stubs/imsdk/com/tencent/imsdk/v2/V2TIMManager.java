// Stand-in for the Tencent IM SDK, written from the app's callers. There is no IM server: login
// succeeds for any non-blank user id and signature once initSDK took a non-zero app id, and fails
// otherwise; logout forgets the user and the messages of LocalIMStore.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.util.Log;

public class V2TIMManager {
    /** Error codes of this stand-in. */
    public static final int ERR_INVALID_PARAMETERS = 1;
    public static final int ERR_NOT_LOGGED_IN = 2;
    public static final int ERR_SDK_NOT_INITIALIZED = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private int logLevel;
    private boolean initialized;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Used by the TUILogin stand-in: false for an app id of 0. Nothing ever calls the listener here. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        logLevel = config == null ? V2TIMSDKConfig.V2TIM_LOG_DEBUG : config.getLogLevel();
        log("init " + sdkAppID);
        initialized = context != null && sdkAppID != 0;
        return initialized;
    }

    /** Used by the TUILogin stand-in. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.trim().isEmpty() || userSig == null || userSig.trim().isEmpty()) {
            log("login refused: blank user id or signature");
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is blank");
            }
            return;
        }
        if (!initialized) {
            log("login refused: the SDK is not initialized");
            if (callback != null) {
                callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            }
            return;
        }
        if (loginUser != null && !loginUser.equals(userID)) {
            LocalIMStore.clear();
        }
        loginUser = userID;
        log("login " + userID);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Used by the TUILogin stand-in. */
    public void logout(V2TIMCallback callback) {
        log("logout " + loginUser);
        loginUser = null;
        LocalIMStore.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user's id, or null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    private void log(String text) {
        if (logLevel != V2TIMSDKConfig.V2TIM_LOG_NONE) {
            Log.d("V2TIMManager", text);
        }
    }
}
