// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: the chat screen's view.
// Its layout is the app's res/layout/chat_layout.xml (the app's copy of the kit's layout), found by
// name, with the title bar, notice, message list and input that it names chat_title_bar,
// chat_notice_layout, chat_message_layout and chat_input_layout; the parts this stand-in has no use
// for (group applications, @ tips, forwarding, voice recording) are hidden.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.component.NoticeLayout;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

public class ChatView extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int layout = getResources().getIdentifier("chat_layout", "layout", context.getPackageName());
        if (layout == 0) {
            throw new IllegalStateException("the app has no res/layout/chat_layout.xml");
        }
        LayoutInflater.from(context).inflate(layout, this, true);
        titleBar = find("chat_title_bar");
        noticeLayout = find("chat_notice_layout");
        messageLayout = find("chat_message_layout");
        inputLayout = find("chat_input_layout");
        noticeLayout.setVisibility(GONE);
        for (String unused : new String[] {"chat_group_apply_layout", "chat_at_text_view", "forward_layout", "voice_recording_view"}) {
            find(unused).setVisibility(GONE);
        }
    }

    private <T extends View> T find(String name) {
        T view = findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
        if (view == null) {
            throw new IllegalStateException("chat_layout has no view " + name);
        }
        return view;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }
}
