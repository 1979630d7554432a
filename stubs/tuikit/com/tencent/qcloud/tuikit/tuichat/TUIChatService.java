// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: the chat service. The app
// gives it the loader of a chat's history (setLoadMassageFromDanDan, the app's own addition to the
// kit), and TUICore.callService reaches it for "getDisplayString".
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;
import java.util.Map;

public class TUIChatService {
    /** Loads up to count messages of a chat older than lastTime (seconds; 0 for the newest). */
    public interface LoadMassageFromDanDan {
        void load(String chatId, int count, long lastTime, IUIKitCallback<List<V2TIMMessage>> callback);
    }

    private static final TUIChatService INSTANCE = new TUIChatService();

    private LoadMassageFromDanDan loadMassageFromDanDan;

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    public void setLoadMassageFromDanDan(LoadMassageFromDanDan loader) {
        loadMassageFromDanDan = loader;
    }

    public LoadMassageFromDanDan getLoadMassageFromDanDan() {
        return loadMassageFromDanDan;
    }

    /** Used by TUICore.callService; "getDisplayString" gives the text of param "v2TIMMessage". */
    public Object onCall(String method, Map<String, Object> param) {
        if ("getDisplayString".equals(method)) {
            return TUIMessageBean.getDisplayString((V2TIMMessage) param.get("v2TIMMessage"));
        }
        return null;
    }
}
