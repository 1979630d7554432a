// Stand-in for the Tencent IM SDK, written from the app's callers: the message inside a
// V2TIMMessage. The app writes isPeerRead and serverTime by reflection (getDeclaredField), so they
// are declared here with these exact names and types. Times are in seconds.
package com.tencent.imsdk.message;

import java.util.ArrayList;
import java.util.List;

public class Message {
    private boolean isMessageSender;
    private long clientTime;
    private long serverTime;
    private boolean isPeerRead;
    private String senderUserID;
    private int messageStatus;
    private int localCustomNumber;
    private final List<Element> elements = new ArrayList<>();

    public boolean isMessageSender() {
        return isMessageSender;
    }

    public void setMessageSender(boolean messageSender) {
        isMessageSender = messageSender;
    }

    public long getClientTime() {
        return clientTime;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public boolean isPeerRead() {
        return isPeerRead;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getLocalCustomNumber() {
        return localCustomNumber;
    }

    public void setLocalCustomNumber(int localCustomNumber) {
        this.localCustomNumber = localCustomNumber;
    }

    public void addElement(Element element) {
        elements.add(element);
    }

    public List<Element> getElements() {
        return elements;
    }
}
