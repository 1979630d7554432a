// Stand-in for TUIConversation (Tencent TUIKit), written from the app's callers: one conversation
// of the conversation list. Drafts are never saved here, so getDraft() is null.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ConversationInfo {
    public static class DraftInfo {
        private String draftText;
        private long draftTime;

        public String getDraftText() {
            return draftText;
        }

        public long getDraftTime() {
            return draftTime;
        }
    }

    private final LocalIMStore.Conversation conversation;

    public ConversationInfo(LocalIMStore.Conversation conversation) {
        this.conversation = conversation;
    }

    public String getId() {
        return conversation.id;
    }

    public String getTitle() {
        return conversation.title;
    }

    public boolean isGroup() {
        return conversation.group;
    }

    public String getGroupType() {
        return conversation.groupType;
    }

    /**
     * These are fixed values in this stub: the icon path is always null and no conversation is
     * ever pinned, whereas the kit's ConversationInfo returns what was set on it.
     */
    public String getIconPath() {
        return null;
    }

    public boolean isTop() {
        return false;
    }

    public DraftInfo getDraft() {
        return null;
    }

    public V2TIMMessage getLastMessage() {
        return conversation.getLastMessage();
    }

    /** Seconds. */
    public long getLastMessageTime() {
        V2TIMMessage last = getLastMessage();
        return last == null ? 0 : last.getTimestamp();
    }
}
