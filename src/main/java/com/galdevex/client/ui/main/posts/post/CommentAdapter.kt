/*
 * Binds each ReplyItem to a comment row: it registers child click and long-click listeners that
 * the owning screen handles, fills the nickname, time, like count and content, and loads the
 * avatar. Changing isSelf redraws every row so that the reply icon's condition is checked again.
 */
package com.galdevex.client.ui.main.posts.post

import com.selvenor.utils.DateStrUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ReplyItem
import kotlin.properties.Delegates

class CommentAdapter(data: MutableList<ReplyItem>? = null) :
        BaseQuickAdapter<ReplyItem, BaseViewHolder>(R.layout.item_post_comment, data) {

    /**
     * Only a real change triggers the full redraw, so assigning the same value costs nothing.
     */
    var isSelf: Boolean by Delegates.observable(false) { _, oV, nV ->
        if (oV != nV) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReplyItem?) {
        // A null item leaves the recycled row as it was.
        item?.run {
            //点赞
            holder.addOnClickListener(R.id.ll_like)
            //点击头像
            holder.addOnClickListener(R.id.ivPortrait)
            //点击名称
            holder.addOnClickListener(R.id.comment_name)
            //点击回复
            holder.addOnClickListener(R.id.comment_iv_reply)
            //长按回复
            holder.addOnLongClickListener(R.id.comment_content, R.id.reply_content)

            // The flags for reply_content depend on bean: reply_content's setGone flag is true
            // when bean is present.
            holder.setText(R.id.comment_name, this.showNick)
                    .setText(R.id.comment_time, DateStrUtils.showPostCommentTime(this.replyTime))
                    .setText(R.id.comment_like, this.praiseNum.toString())
                    .setText(R.id.comment_content, this.content)
                    .setGone(R.id.reply_content, this.bean != null)
                    .setText(R.id.reply_content, this.getReplySpannable(mContext))
                    .setTag(R.id.reply_content, this.bean?.content)
                    .setGone(R.id.comment_iv_reply, this@CommentAdapter.isSelf && this.bean == null)
                    .setImageResource(R.id.comment_iv_like, if (this.isPraise == 1) R.drawable.ic_community_like_s else R.drawable.ic_community_like_n)

            GlideHelper.loadPortrait(this.showAvatar,holder.getView(R.id.ivPortrait))
        }
    }
}
