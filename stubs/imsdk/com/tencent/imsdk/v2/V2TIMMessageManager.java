// Stand-in for the Tencent IM SDK, written from the app's callers: the listeners of new messages,
// fed by the stand-in's in-memory store (LocalIMStore).
package com.tencent.imsdk.v2;

import java.util.IdentityHashMap;
import java.util.Map;

public class V2TIMMessageManager {
    private final Map<V2TIMAdvancedMsgListener, LocalIMStore.MessageListener> listeners = new IdentityHashMap<>();

    public synchronized void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener == null || listeners.containsKey(listener)) {
            return;
        }
        LocalIMStore.MessageListener storeListener = (conversationID, message) -> listener.onRecvNewMessage(message);
        listeners.put(listener, storeListener);
        LocalIMStore.addListener(storeListener);
    }

    public synchronized void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        LocalIMStore.MessageListener storeListener = listeners.remove(listener);
        if (storeListener != null) {
            LocalIMStore.removeListener(storeListener);
        }
    }
}
