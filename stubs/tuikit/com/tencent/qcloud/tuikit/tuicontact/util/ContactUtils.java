// Stand-in for TUIContact (Tencent TUIKit), written from the app's callers: opening a chat. The
// 5-argument startChatActivity is the app's own addition to the kit: it hands the chat's extras
// (chatId, chatType, chatName, groupType) to the caller's callback, which starts the screen.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class ContactUtils {
    public interface OnStartChat {
        void onStart(Bundle param);
    }

    /** Without a callback the kit's own screen is started. */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType, OnStartChat callback) {
        Bundle param = new Bundle();
        param.putString("chatId", chatId);
        param.putInt("chatType", chatType);
        param.putString("chatName", chatName);
        param.putString("groupType", groupType);
        if (callback != null) {
            callback.onStart(param);
        } else {
            TUICore.startActivity(chatType == ChatInfo.TYPE_GROUP ? "TUIGroupChatActivity" : "TUIC2CChatActivity", param);
        }
    }
}
