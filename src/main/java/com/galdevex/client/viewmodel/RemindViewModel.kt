package com.galdevex.client.viewmodel

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ClueUnread
import com.galdevex.client.constant.MapData
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Unread badges. remindLiveData holds 1: the message centre's unread count, 2: 1 while leads are
 * unread ("用户咨询").
 */
class RemindViewModel : ApiViewModel() {
    val remindLiveData by lazy { MutableLiveData<SparseArray<Int>>() }
    val clueUnreadLiveData by lazy { MutableLiveData<BaseResponse<ClueUnread>>() }

    /** Unread count of each message-centre entry, by its title in MapData.getNoticeMenus(). */
    val noticeUnreadLiveData by lazy { MutableLiveData<Map<String, Int>>() }

    fun getRemind(userId: String?) {
        userId ?: return
        launch({
            val remind = SparseArray<Int>()
            val notice = mApiManager.getSystemMessageUnread(userId)
            executeResponse(notice, { remind.put(1, notice.data ?: 0) })
            val clue = mApiManager.getClueUnread(userId)
            executeResponse(clue, {
                clueUnreadLiveData.value = BaseResponse.success(clue.data, clue.message)
                remind.put(2, if (clue.data?.isWeekUnread == true || clue.data?.isMonthUnread == true) 1 else 0)
            })
            remindLiveData.value = remind
        })
    }

    /** The leads were opened: their badge goes, the unread state stays for the lead screen. */
    fun clearClueUnread() {
        val remind = remindLiveData.value?.clone() ?: SparseArray()
        remind.put(2, 0)
        remindLiveData.value = remind
    }

    fun getNoticeUnread(userId: String?) {
        userId ?: return
        launch({
            val menus = MapData.getNoticeMenus()
            val unread = mutableMapOf<String, Int>()
            val posts = mApiManager.getNoticePostsUnread(userId)
            executeResponse(posts, {
                unread[menus[0]] = posts.data?.commentReplyUnread ?: 0
                unread[menus[1]] = posts.data?.likeUnread ?: 0
                unread[menus[2]] = posts.data?.newFansUnread ?: 0
            })
            val top = mApiManager.getNoticeTopUnread(userId)
            executeResponse(top, {
                top.data?.forEach { item -> item.title?.let { unread[it] = item.unread ?: 0 } }
            })
            noticeUnreadLiveData.value = unread
        })
    }

    /** Loads the badges again for the logged-in user whenever a new IM message arrives. */
    private val chatMessageListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            getRemind(AppViewModelInit().getUserId())
        }
    }

    fun chatListener() {
        // Added once: the message manager ignores a listener it already holds.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(chatMessageListener)
    }

    override fun onCleared() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(chatMessageListener)
        super.onCleared()
    }
}
