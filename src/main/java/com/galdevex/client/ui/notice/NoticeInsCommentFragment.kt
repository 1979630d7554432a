/*
 * Comment-helper notice list that requests type 3 notices and replaces the default row layout with
 * `CommentAdapter`. Rows show the time, a shortened nick, the message and a portrait. No item
 * listeners are attached.
 */
package com.galdevex.client.ui.notice

import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.ellipsis
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.NoticeHelperBean

/**
 * 获取评论助手的评论
 */
class NoticeInsCommentFragment : NoticeBaseHelperFragment() {
    override val type: Int = 3

    /**
     * Each read builds a new `CommentAdapter`; the base class reads it once through its lazy
     * `helperAdapter`.
     */
    override val adapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>
        get() = CommentAdapter()

    /**
     * Left empty, so rows in this list react to no clicks.
     */
    override fun initAdapterListener(adapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>) {
    }

    private class CommentAdapter :
        BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>(R.layout.item_notice_ins_comment) {
        override fun convert(holder: BaseViewHolder, item: NoticeHelperBean?) {
            item?.let {
                val nick = it.nick
                // The time uses the same pattern as the default adapter. The nick is passed
                // through `ellipsis(6)`, and a null nick skips that call through the safe call.
                holder.setText(
                    R.id.tvTime,
                    DateStrUtils.str2Str(it.createdTime, "yyyy年MM月dd日 HH:mm")
                ).setText(R.id.tvName, nick?.ellipsis(6))
                    .setText(R.id.tvContent, it.message)

                GlideHelper.loadPortrait(it.avatar, holder.getView(R.id.ivPortrait))
            }
        }
    }
}
