// Stand-in for the Tencent IM SDK, written from the app's callers: groups. The members are those
// LocalIMStore has seen in the group (all on one page).
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq,
            V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess(new V2TIMGroupMemberInfoResult(LocalIMStore.getMembers(groupID)));
        }
    }
}
