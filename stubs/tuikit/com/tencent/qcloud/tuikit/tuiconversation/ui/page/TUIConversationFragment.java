// Stand-in for TUIConversation (Tencent TUIKit), written from the app's callers: the conversation
// list screen, one line per conversation (title and last message, or why there are none); tapping a
// group conversation opens its chat.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.ArrayList;
import java.util.List;

public class TUIConversationFragment extends Fragment {
    private final ConversationPresenter presenter = new ConversationPresenter();
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Only group conversations open here, and a one-to-one entry does nothing, whereas the
            // kit's conversation list opens a chat for either kind.
            if (position < conversations.size() && conversations.get(position).isGroup()) {
                ConversationInfo info = conversations.get(position);
                Bundle param = new Bundle();
                param.putString("chatId", info.getId());
                param.putString("chatName", info.getTitle());
                param.putInt("chatType", ChatInfo.TYPE_GROUP);
                param.putString("groupType", info.getGroupType());
                TUICore.startActivity("TUIGroupChatActivity", param);
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadConversation(new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                conversations.clear();
                conversations.addAll(data);
                adapter.clear();
                for (ConversationInfo info : data) {
                    // Each row here is a single text line of the title and the last message,
                    // whereas the kit's rows also show the avatar, the time and the unread count.
                    adapter.add(info.getTitle() + "：" + TUIMessageBean.getDisplayString(info.getLastMessage()));
                }
                if (data.isEmpty()) {
                    adapter.add("暂无会话");
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                conversations.clear();
                adapter.clear();
                adapter.add(errMsg);
            }
        });
    }
}
