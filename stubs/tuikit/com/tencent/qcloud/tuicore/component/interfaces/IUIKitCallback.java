// Stand-in for TUICore (Tencent TUIKit), written from the app's callers: the answer to a kit
// request.
package com.tencent.qcloud.tuicore.component.interfaces;

public interface IUIKitCallback<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
