// Stand-in for the Tencent IM SDK, written from the app's callers: one member of a group and its
// role.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    public static final int ROLE_MEMBER = 200;
    public static final int ROLE_OWNER = 400;

    private final String userID;
    private final int role;

    V2TIMGroupMemberFullInfo(String userID, int role) {
        this.userID = userID;
        this.role = role;
    }

    public String getUserID() {
        return userID;
    }

    public int getRole() {
        return role;
    }
}
