// Stand-in for the Tencent IM SDK, written from the app's callers. Not an SDK class: the stand-in's
// in-memory store of the logged-in user's conversations, used by the TUIKit stand-ins. It keeps
// each conversation's sent messages, hands each new one to the registered listeners, and keeps each
// group's members: the first one seen is the owner, later ones are members (the backend stand-in
// adds and removes the service account, as the app's server does through IM's server API).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalIMStore {
    public interface MessageListener {
        void onNewMessage(String conversationID, V2TIMMessage message);
    }

    public static final class Conversation {
        public final String id;
        public final boolean group;
        public final String title;
        public final String groupType;
        public final List<V2TIMMessage> messages = new ArrayList<>();

        Conversation(String id, boolean group, String title, String groupType) {
            this.id = id;
            this.group = group;
            this.title = title;
            this.groupType = groupType;
        }

        public V2TIMMessage getLastMessage() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final Map<String, Map<String, Integer>> groupMembers = new LinkedHashMap<>();
    private static final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    private LocalIMStore() {
    }

    /** Keeps a message sent in a conversation, then hands it to every listener. */
    public static void addMessage(String id, boolean group, String title, String groupType, V2TIMMessage message) {
        synchronized (LocalIMStore.class) {
            Conversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new Conversation(id, group, title, groupType);
                conversations.put(id, conversation);
            }
            conversation.messages.add(message);
        }
        if (group) {
            joinGroup(id, message.getSender());
        }
        for (MessageListener listener : listeners) {
            listener.onNewMessage(id, message);
        }
    }

    public static synchronized List<V2TIMMessage> getMessages(String id) {
        Conversation conversation = conversations.get(id);
        return conversation == null ? new ArrayList<>() : new ArrayList<>(conversation.messages);
    }

    /** The conversations, latest message first. */
    public static synchronized List<Conversation> getConversations() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getTimestamp(), a.getLastMessage().getTimestamp()));
        return list;
    }

    public static synchronized void joinGroup(String groupID, String userID) {
        if (userID == null) {
            return;
        }
        Map<String, Integer> members = groupMembers.get(groupID);
        if (members == null) {
            members = new LinkedHashMap<>();
            groupMembers.put(groupID, members);
        }
        if (!members.containsKey(userID)) {
            members.put(userID, members.isEmpty() ? V2TIMGroupMemberFullInfo.ROLE_OWNER : V2TIMGroupMemberFullInfo.ROLE_MEMBER);
        }
    }

    public static synchronized void leaveGroup(String groupID, String userID) {
        Map<String, Integer> members = groupMembers.get(groupID);
        if (members != null) {
            members.remove(userID);
        }
    }

    static synchronized List<V2TIMGroupMemberFullInfo> getMembers(String groupID) {
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        Map<String, Integer> members = groupMembers.get(groupID);
        if (members != null) {
            for (Map.Entry<String, Integer> member : members.entrySet()) {
                list.add(new V2TIMGroupMemberFullInfo(member.getKey(), member.getValue()));
            }
        }
        return list;
    }

    public static void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    static synchronized void clear() {
        conversations.clear();
        groupMembers.clear();
    }
}
