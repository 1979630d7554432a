// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: the group chat screen. Its
// arguments hold the GroupInfo under "chatInfo"; it shows a ChatView, sends what the input gives
// through the presenter and, once its view is made, shows the chat's messages.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * Builds a ChatView for the GroupInfo in its arguments and wires it to a presenter, created and
 * listening here unless setPresenter came first. initView gives the presenter its chat and list,
 * which loadMessages in onViewCreated needs; onDestroyView detaches it, and send errors show a
 * toast.
 */
public class TUIGroupChatFragment extends Fragment {
    protected View baseView;
    protected ChatView chatView;
    protected GroupChatPresenter presenter;
    protected GroupInfo chatInfo;

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatInfo = (GroupInfo) requireArguments().getSerializable("chatInfo");
        if (presenter == null) {
            presenter = new GroupChatPresenter();
            presenter.initListener();
        }
        chatView = new ChatView(requireContext());
        baseView = chatView;
        initView();
        return baseView;
    }

    protected void initView() {
        chatView.getTitleBar().setTitle(chatInfo.getChatName());
        presenter.setChatInfo(chatInfo, chatView.getMessageLayout());
        chatView.getMessageLayout().setOnLoadMoreListener(presenter::loadOlderMessages);
        chatView.getInputLayout().setOnSendListener(text -> presenter.sendMessage(
                ChatMessageBuilder.buildTextMessage(text), false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage(errMsg);
                    }
                }));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadMessages();
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }
}
