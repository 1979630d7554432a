/*
 * Binds community feed rows in three layouts, picked by each PostsItem's item type: diary (0),
 * post (1) and vote (2). convert first fills the parts all three layouts share: header, counters,
 * like and follow state. It then fills the parts of the row's own type. Label, row, follow and
 * like clicks go to the base adapter's child-click handling, while taps inside the vote view go to
 * the Callbacks passed to the constructor. userId and isShowTopic are read on every bind, so
 * changes to them show up as rows are bound again.
 */
package com.galdevex.client.ui.main.posts.community

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.widget.PostsImagesView
import com.galdevex.client.widget.PostsVoteView

/**
 * 发现adapter
 */
class DiscoverAdapter(data: MutableList<PostsItem>? = null, val callbacks: Callbacks) :
    BaseMultiItemQuickAdapter<PostsItem, BaseViewHolder>(data) {
    /**
     * Compared with each item's userId to decide whether the follow button shows; a null here
     * matches an item whose userId is also null.
     */
    var userId: String? = null
    /**
     * When false, the topic label stays hidden on post and vote rows even when the item has a
     * topic.
     */
    var isShowTopic = true

    init {
        //日记0、帖子1、投票2
        addItemType(0, R.layout.item_diary_layout)
        addItemType(1, R.layout.item_post_layout)
        addItemType(2, R.layout.item_vote_layout)
    }

    /**
     * onVote receives the chosen option's id plus the vote view's result callback; itemClick fires
     * for taps inside the vote view.
     */
    interface Callbacks {
        fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (success: Boolean) -> Unit)
        fun itemClick(item: PostsItem?)
    }

    override fun convert(holder: BaseViewHolder, item: PostsItem?) {
        holder
            .addOnClickListener(R.id.ll_tv_label)
            .addOnClickListener(R.id.cl_root)
            .addOnClickListener(R.id.tv_focus)
            .addOnClickListener(R.id.ll_like)
            .setText(R.id.tv_name, item?.getShowNick())
            .setText(R.id.tv_time, item?.getShowTime())
            .setText(R.id.tv_look, item?.getReadTotalNumText())
            .setText(R.id.tv_comment, item?.getCommentNumText())
            .setText(R.id.tv_like, item?.getLikeNum())
            .setGone(R.id.ll_tv_city, item?.isSameCity == 1)
            .setGone(R.id.iv_level, item?.getLevel() == 1)
            .setGone(R.id.tv_focus, (userId != item?.userId && item?.isAnonym() == false))
        holder.setImageResource(
            R.id.tv_focus,
            if (item?.isCare == 1) R.drawable.ic_community_focus_s else R.drawable.ic_community_focus_n
        )
        holder.setImageResource(
            R.id.iv_like,
            if (item?.isPraise == 1) R.drawable.ic_community_like_s else R.drawable.ic_community_like_n
        )
        GlideHelper.loadPortrait(
            item?.getShowAvatar(),
            holder.getView<ImageView>(R.id.tv_header)
        )

        // The type registered in init decides the layout; any other type gets only the shared
        // fields above.
        when (holder.itemViewType) {
            0 -> {
                holder
                    .getView<PostsImagesView>(R.id.imagesView)
                    .setImages(item?.imgList)
                holder
                    .setText(R.id.tv_content, item?.content)
                    .setGone(R.id.tv_content, !item?.content.isNullOrBlank())
                    .setGone(R.id.ll_tv_diary, item?.type == 0)
            }
            1 -> {
                holder
                    .getView<PostsImagesView>(R.id.imagesView)
                    .setImages(item?.imgList)
                holder
                    .setText(R.id.tv_title, item?.title)
                    .setText(R.id.tv_content, item?.content)
                    .setGone(R.id.ll_tv_label, !item?.topicName.isNullOrBlank() && isShowTopic)
                    .setText(R.id.ll_tv_label, item?.showTopicName())
            }

            2 -> {
                // The shared fields are already bound, so a null vote item skips only the vote
                // part.
                if (item == null) return
                holder
                    .addOnClickListener(R.id.vote_view)
                    .setText(R.id.vote_title, item.title)
                    .setGone(
                        R.id.ll_tv_label,
                        !item.topicName.isNullOrBlank() && isShowTopic
                    )
                    .setText(R.id.ll_tv_label, item.showTopicName())
                    .setText(R.id.vote_hint_day, item.getSurplusDayText())
                val voteView = holder.getView<PostsVoteView>(R.id.vote_view)
                // The layout's mode, so a recycled row does not keep an ended vote's mode.
                voteView.setModel(0)
                // 投票已结束
                item.surplusDay?.takeIf { it <= 0 }?.let {
                    voteView.setModel(1)
                }
                // The listener captures the item bound here, so callbacks report the item this row
                // was bound with.
                voteView.setVoteListener(object : PostsVoteView.VoteListener {
                    override fun itemClick() {
                        callbacks.itemClick(item)
                    }

                    override fun vote(position: Int, doVoteResult: (success: Boolean) -> Unit) {
                        // The tapped position indexes voteItemList, and a null list sends a null
                        // voteId; doVoteResult is passed through so the caller can report the
                        // outcome back to the view.
                        callbacks.onVote(
                            item,
                            item.voteItemList?.get(position)?.id,
                            doVoteResult
                        )
                    }

                    override fun cancelVote(position: Int) {

                    }
                })
                voteView.setNewData(
                    item.voteItemList,
                    item.getVoteIndex()
                )

            }
        }
    }

}
