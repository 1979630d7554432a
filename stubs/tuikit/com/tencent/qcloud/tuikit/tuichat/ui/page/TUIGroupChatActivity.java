// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: the group chat activity.
// Its content is one container with the app's id "empty_view" (found by name); the intent's chatId,
// chatName, chatType and groupType make the GroupInfo given to initChat, which by default shows a
// TUIGroupChatFragment (with its own presenter) there.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

public class TUIGroupChatActivity extends AppCompatActivity {
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerId = getResources().getIdentifier("empty_view", "id", getPackageName());
        if (containerId == 0) {
            throw new IllegalStateException("the app has no id empty_view");
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
        Intent intent = getIntent();
        GroupInfo chatInfo = new GroupInfo();
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        chatInfo.setType(intent.getIntExtra("chatType", ChatInfo.TYPE_GROUP));
        chatInfo.setGroupType(intent.getStringExtra("groupType"));
        initChat(chatInfo);
    }

    public void initChat(ChatInfo chatInfo) {
        TUIGroupChatFragment fragment = new TUIGroupChatFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("chatInfo", chatInfo);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
