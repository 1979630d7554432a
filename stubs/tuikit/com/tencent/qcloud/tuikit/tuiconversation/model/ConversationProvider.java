// Stand-in for TUIConversation (Tencent TUIKit), written from the app's callers: the logged-in
// user's conversations (those of LocalIMStore), latest first, from index nextSeq, at most count.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    public void loadConversation(long nextSeq, int count, IUIKitCallback<List<ConversationInfo>> callBack) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError("TUIConversation", V2TIMManager.ERR_NOT_LOGGED_IN, "未登录");
            return;
        }
        List<LocalIMStore.Conversation> all = LocalIMStore.getConversations();
        List<ConversationInfo> page = new ArrayList<>();
        for (int i = (int) nextSeq; i < all.size() && page.size() < count; i++) {
            page.add(new ConversationInfo(all.get(i)));
        }
        callBack.onSuccess(page);
    }
}
