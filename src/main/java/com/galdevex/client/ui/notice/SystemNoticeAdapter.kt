/*
 * Renders system notices (type 0) and chat conversations (type 1) in one list, each with its own
 * layout. convert casts the item payload according to its type and fills the message and time
 * text. Both branches format time through getTimeStr, which shows a relative span for times within
 * the last day and a short date otherwise.
 */
package com.galdevex.client.ui.notice

import android.text.Html
import android.text.format.DateUtils
import android.widget.TextView
import com.selvenor.utils.DateStrUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.SystemNoticeBean
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

class SystemNoticeAdapter(data: MutableList<SystemNoticeItem>) :
    BaseMultiItemQuickAdapter<SystemNoticeItem, BaseViewHolder>(data) {

    init {
        // 0: system notice, 1: conversation
        addItemType(0, R.layout.item_system_notice)
        addItemType(1,R.layout.item_system_notice_conversation)
    }

    override fun convert(helper: BaseViewHolder, item: SystemNoticeItem?) {
        when(item?.itemType){
            0 ->{
                // The cast assumes the payload matches itemType; a mismatch throws
                // ClassCastException.
                val bean = item.item as SystemNoticeBean
                helper.setText(R.id.tvMessage,bean.message)
                    .setText(R.id.tvTime,getTimeStr(bean.createdTime))
            }

            1 ->{
                val bean = item.item as ConversationInfo
                val tvMessage = helper.getView<TextView>(R.id.tvMessage)
                val tvTime = helper.getView<TextView>(R.id.tvTime)
                val param: MutableMap<String, Any> = HashMap()
                param["v2TIMMessage"] = bean.lastMessage
                // Asks the TUIChat service for the display text of the last message, then casts
                // the result to String and renders it as HTML.
                val lastMessageTips = TUICore.callService(
                    "TUIChatService",
                    "getDisplayString",
                    param
                ) as String
                tvMessage.text = Html.fromHtml(lastMessageTips)
                if (bean.lastMessage != null){
                    // lastMessageTime is in seconds, so multiplying by 1000 gives millis, which
                    // are formatted into the pattern getTimeStr parses.
                    tvTime.text = getTimeStr(DateStrUtils.time2Str(bean.lastMessageTime*1000,"yyyy-MM-dd'T'HH:mm:ss"))
                }
            }
        }

    }

    private fun getTimeStr(timeStr:String):String{

        // An unparsable string falls back to now and so counts as within a day; a time 3 hours old
        // yields a span such as "3 hours ago".
        if (System.currentTimeMillis() - (DateStrUtils.str2Date(timeStr,"yyyy-MM-dd'T'HH:mm:ss")?.time?:System.currentTimeMillis()) < 1000 * 60 * 60 * 24) {
            return DateUtils.getRelativeTimeSpanString(DateStrUtils.str2Date(timeStr,"yyyy-MM-dd'T'HH:mm:ss")?.time ?: System.currentTimeMillis(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE).toString()
        } else {
            // Older times drop the year and seconds; a null result becomes an empty string.
            return DateStrUtils.str2Str(
                timeStr,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MM/dd HH:mm")?:""
        }
    }
}
