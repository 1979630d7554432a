// Stand-in for the Tencent IM SDK, written from the app's callers: SDK events. With no IM server no
// other device can take the account, so onKickedOffline is never called here.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }
}
