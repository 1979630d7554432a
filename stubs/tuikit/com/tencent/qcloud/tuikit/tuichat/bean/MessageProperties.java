// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: how the message list shows
// others' messages: the avatar drawn beside them (0 for none) and whether their sender's name
// shows.
package com.tencent.qcloud.tuikit.tuichat.bean;

import android.view.View;

public class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();

    private int leftAvatar;
    private int leftNameVisibility = View.VISIBLE;

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public int getLeftAvatar() {
        return leftAvatar;
    }

    public void setLeftAvatar(int leftAvatar) {
        this.leftAvatar = leftAvatar;
    }

    public int getLeftNameVisibility() {
        return leftNameVisibility;
    }

    public void setLeftNameVisibility(int leftNameVisibility) {
        this.leftNameVisibility = leftNameVisibility;
    }
}
