// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: builds the user's own
// messages.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.TextElement;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ChatMessageBuilder {
    /** A text message from the logged-in user, timed now. */
    public static TUIMessageBean buildTextMessage(String text) {
        TextElement element = new TextElement();
        element.setTextContent(text);
        Message message = new Message();
        message.setMessageSender(true);
        message.setSenderUserID(V2TIMManager.getInstance().getLoginUser());
        message.setClientTime(System.currentTimeMillis() / 1000);
        message.addElement(element);
        return new TUIMessageBean(new V2TIMMessage(message));
    }
}
