// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: runs a group chat.
// Messages sent go to LocalIMStore under the chat's id (no one answers); the store hands each new
// one of this chat to addMessageInfo, which shows it. The history before the kept messages comes in
// pages from the app's loader (TUIChatService); the senders seen there count as group members, after
// the user, who owns the group.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupChatPresenter {
    private static final int PAGE_SIZE = 20;

    private GroupInfo chatInfo;
    private final LocalIMStore.MessageListener listener = (id, message) -> {
        if (chatInfo != null && chatInfo.getId().equals(id)) {
            addMessageInfo(new TUIMessageBean(message));
        }
    };
    private MessageRecyclerView messageView;
    private long oldestHistoryTime;
    private boolean loading;
    private boolean noMoreHistory;

    /** Starts taking this chat's new messages from the store. */
    public void initListener() {
        LocalIMStore.removeListener(listener);
        LocalIMStore.addListener(listener);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Used by TUIGroupChatFragment: the chat and the list that shows it. */
    public void setChatInfo(GroupInfo chatInfo, MessageRecyclerView messageView) {
        this.chatInfo = chatInfo;
        this.messageView = messageView;
        LocalIMStore.joinGroup(chatInfo.getId(), V2TIMManager.getInstance().getLoginUser());
    }

    /** Used by TUIGroupChatFragment when its view goes. */
    public void destroy() {
        LocalIMStore.removeListener(listener);
        messageView = null;
    }

    protected void addMessageInfo(TUIMessageBean msg) {
        if (messageView != null) {
            messageView.addMessages(Collections.singletonList(msg));
        }
    }

    /** Keeps the message in this chat; fails when nobody is logged in. withHandle is not used here. */
    @SuppressWarnings("unchecked")
    public void sendMessage(TUIMessageBean message, boolean withHandle, IUIKitCallback callBack) {
        if (V2TIMManager.getInstance().getLoginUser() == null || chatInfo == null) {
            if (callBack != null) {
                callBack.onError("TUIChat", V2TIMManager.ERR_NOT_LOGGED_IN, "未登录");
            }
            return;
        }
        LocalIMStore.addMessage(chatInfo.getId(), true, chatInfo.getChatName(), chatInfo.getGroupType(),
                message.getV2TIMMessage());
        if (callBack != null) {
            callBack.onSuccess(message);
        }
    }

    /**
     * Used by TUIGroupChatFragment: shows the messages kept for this chat, then the history before
     * them (the server's history holds the kept ones too).
     */
    public void loadMessages() {
        List<TUIMessageBean> kept = new ArrayList<>();
        for (V2TIMMessage message : LocalIMStore.getMessages(chatInfo.getId())) {
            kept.add(new TUIMessageBean(message));
        }
        messageView.addMessages(kept);
        oldestHistoryTime = kept.isEmpty() ? 0 : kept.get(0).getV2TIMMessage().getTimestamp();
        loadOlderMessages();
    }

    /** Asks the app's loader for the page before the oldest history message shown. */
    public void loadOlderMessages() {
        TUIChatService.LoadMassageFromDanDan loader = TUIChatService.getInstance().getLoadMassageFromDanDan();
        if (loader == null || loading || noMoreHistory || messageView == null) {
            return;
        }
        loading = true;
        long before = oldestHistoryTime;
        loader.load(chatInfo.getId(), PAGE_SIZE, before, new IUIKitCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> data) {
                loading = false;
                List<TUIMessageBean> older = new ArrayList<>();
                for (V2TIMMessage message : data) {
                    long time = message.getTimestamp();
                    if (before == 0 || time < before) {
                        older.add(new TUIMessageBean(message));
                        LocalIMStore.joinGroup(chatInfo.getId(), message.getSender());
                        oldestHistoryTime = oldestHistoryTime == 0 ? time : Math.min(oldestHistoryTime, time);
                    }
                }
                noMoreHistory = data.size() < PAGE_SIZE || older.isEmpty();
                if (messageView != null) {
                    messageView.addMessages(older);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                loading = false;
            }
        });
    }
}
