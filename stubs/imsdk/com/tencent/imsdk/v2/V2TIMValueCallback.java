// Stand-in for the Tencent IM SDK, written from the app's callers: the answer to a request with a
// value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
