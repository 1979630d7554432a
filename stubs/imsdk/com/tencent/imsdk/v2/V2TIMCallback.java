// Stand-in for the Tencent IM SDK, written from the app's callers: the answer to a request with no
// value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
