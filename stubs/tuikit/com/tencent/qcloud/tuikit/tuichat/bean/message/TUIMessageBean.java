// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: a message as the chat
// screen shows it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.message.Element;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.imsdk.message.TextElement;
import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIMessageBean {
    private final V2TIMMessage v2TIMMessage;

    public TUIMessageBean(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    /** The sender's user id. */
    public String getUserId() {
        return v2TIMMessage.getSender();
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    /** The message as one line of text: its text, or a word for an image or a voice. */
    public String onGetDisplayString() {
        return getDisplayString(v2TIMMessage);
    }

    public static String getDisplayString(V2TIMMessage message) {
        StringBuilder text = new StringBuilder();
        if (message != null) {
            for (Element element : message.getMessage().getElements()) {
                if (element instanceof TextElement) {
                    text.append(((TextElement) element).getTextContent());
                } else if (element instanceof ImageElement) {
                    text.append("[图片]");
                } else if (element instanceof SoundElement) {
                    text.append("[语音]");
                }
            }
        }
        return text.toString();
    }
}
