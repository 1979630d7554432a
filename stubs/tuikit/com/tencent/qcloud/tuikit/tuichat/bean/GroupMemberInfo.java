// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: one group member; its type
// is the IM role (400 the owner).
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
    private String userId;
    private int memberType;

    public String getAccount() {
        return userId;
    }

    public String getUserId() {
        return userId;
    }

    public int getMemberType() {
        return memberType;
    }

    /** Fills this from the IM member and returns it. */
    public GroupMemberInfo covertTIMGroupMemberInfo(V2TIMGroupMemberFullInfo info) {
        userId = info.getUserID();
        memberType = info.getRole();
        return this;
    }
}
