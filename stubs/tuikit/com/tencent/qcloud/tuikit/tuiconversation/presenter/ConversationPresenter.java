// Stand-in for TUIConversation (Tencent TUIKit), written from the app's callers: loads the
// conversation list for TUIConversationFragment.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.List;

public class ConversationPresenter {
    private static final int PAGE_SIZE = 100;

    private final ConversationProvider provider = new ConversationProvider();

    public void loadConversation(IUIKitCallback<List<ConversationInfo>> callBack) {
        provider.loadConversation(0, PAGE_SIZE, callBack);
    }
}
