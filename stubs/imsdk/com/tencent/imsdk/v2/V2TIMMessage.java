// Stand-in for the Tencent IM SDK, written from the app's callers: a message. The app sets the
// private field "message" by reflection (getDeclaredField), so it is declared here with this exact
// name and type.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

public class V2TIMMessage {
    private Message message;

    public V2TIMMessage() {
        this(new Message());
    }

    public V2TIMMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getSender() {
        return message.getSenderUserID();
    }

    public boolean isSelf() {
        return message.isMessageSender();
    }

    /** Seconds: the server's time when set, else the sender's. */
    public long getTimestamp() {
        return message.getServerTime() != 0 ? message.getServerTime() : message.getClientTime();
    }
}
