// Stand-in for the Tencent IM SDK, written from the app's callers: told of each new message.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
