/*
 * Extends the group chat presenter so that incoming and outgoing messages trigger a fresh fetch of
 * the group's member list, and the member count drives the needCustomer flag and calls on a
 * listener. Messages from other users refetch only while the flag is set, and hide the tip once
 * two or more members are found. Sent messages refetch whenever a listener is set, and call onSend
 * while the group has fewer than two members. getCustomerMember uses the same fetch to return the
 * first member whose type is not 400. Results arrive later through IM SDK callbacks, so the flag
 * changes after the calling method has returned.
 */
package com.galdevex.client.ui.robot;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGroupChatPresenter extends GroupChatPresenter {
    private static final String TAG = MyGroupChatPresenter.class.getSimpleName();
    /**
     * Starts true and is reset to true by setNeedCustomer; each successful member fetch sets it to
     * whether the group has fewer than two members.
     */
    private boolean needCustomer = true;

    @Override
    protected void addMessageInfo(TUIMessageBean msg) {
        super.addMessageInfo(msg);
        // Runs after the base class has handled the message, so the member check never holds up
        // message handling.
        doAddGroupMessage(msg);
    }

    private void doAddGroupMessage(TUIMessageBean msg) {

        // Skips the fetch for the logged-in user's own messages and once the flag is false, so a
        // two-member group stops refetching on every received message.
        if (needCustomer && !V2TIMManager.getInstance().getLoginUser().equals(msg.getUserId())) {
            loadGroupMembers((GroupInfo) getChatInfo(), new IUIKitCallback<GroupInfo>() {
                @Override
                public void onSuccess(GroupInfo data) {
                    // For example, a count of 1 keeps the flag true and nothing is called, while a
                    // count of 2 clears it and the tip is hidden.
                    needCustomer = data.getMemberCount() < 2;
                    if (!needCustomer && onSendListener != null) {
                        onSendListener.onHideTip();
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        }
    }

    @Override
    public void sendMessage(TUIMessageBean message, boolean withHandle, IUIKitCallback callBack) {
        super.sendMessage(message, withHandle, callBack);
        // Without a listener, the send goes ahead but no member fetch is made.
        if (onSendListener == null) {
            return;
        }
        loadGroupMembers((GroupInfo) getChatInfo(), new IUIKitCallback<GroupInfo>() {
            @Override
            public void onSuccess(GroupInfo data) {
                // The message is captured from the outer call, so onSend gets the exact bean that
                // was passed to sendMessage.
                needCustomer = data.getMemberCount() < 2;
                if (needCustomer && onSendListener != null) {
                    onSendListener.onSend(message);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Reports the first member whose type is not 400, or null when every member has that type; a
     * failed fetch is passed on to callBack.onError.
     */
    public void getCustomerMember(IUIKitCallback<GroupMemberInfo> callBack) {
        GroupInfo groupInfo = (GroupInfo) getChatInfo();
        loadGroupMembers(groupInfo, new IUIKitCallback<GroupInfo>() {
            private boolean find = false;

            @Override
            public void onSuccess(GroupInfo data) {
                needCustomer = data.getMemberCount() < 2;
                // This iterates groupInfo, which is the same object loadGroupMembers filled and
                // passed back as data.
                for (GroupMemberInfo info : groupInfo.getMemberDetails()) {
                    if (info.getMemberType() != 400) {
                        find = true;
                        callBack.onSuccess(info);
                        return;
                    }
                }
                if(!find){
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callBack.onError(module, errCode, errMsg);
            }
        });
    }

    /**
     * Lets callers turn the incoming-message check back on after it has been cleared.
     */
    public void setNeedCustomer() {
        needCustomer = true;
    }

    /**
     * Asks the IM SDK for the group's member list, converts each entry, and writes the list and
     * its size back into groupInfo before passing it to callBack.
     */
    private void loadGroupMembers(GroupInfo groupInfo, IUIKitCallback<GroupInfo> callBack) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupInfo.getId(), 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int code, String desc) {
                TUIGroupLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                TUIGroupUtils.callbackOnError(callBack, TAG, code, desc);
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                List<GroupMemberInfo> groupMemberInfoList = new ArrayList<>();
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    groupMemberInfoList.add(new GroupMemberInfo().covertTIMGroupMemberInfo(
                        v2TIMGroupMemberInfoResult.getMemberInfoList().get(i)));
                }
                // The member count is set from the converted list, so it always equals the number
                // of member details just stored.
                groupInfo.setMemberDetails(groupMemberInfoList);
                groupInfo.setMemberCount(groupMemberInfoList.size());
                TUIGroupUtils.callbackOnSuccess(callBack, groupInfo);
            }
        });


    }

    public OnSendListener getOnSendListener() {
        return onSendListener;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    private OnSendListener onSendListener;

    /**
     * onSend is called after a send while the group has fewer than two members; onHideTip is
     * called once an incoming message shows two or more.
     */
    public interface OnSendListener{
        public void onSend(TUIMessageBean bean);
        public void onHideTip();
    }
}
