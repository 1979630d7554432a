/*
 * Binds topic rows to two layouts in a multi-type list: type 1 shows a post's title, text and
 * images, and type 2 shows a vote. Every row first gets the shared topic, counters and like icon,
 * and then the branch for its view type fills in the rest. Clicks on child views go to the
 * adapter's child-click listener, while item taps and votes on the vote view are forwarded to the
 * Callbacks passed in.
 */
package com.galdevex.client.ui.main.posts.community

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.TopicInfo
import com.galdevex.client.widget.PostsImagesView
import com.galdevex.client.widget.PostsVoteView

class TopicAdapter(val callbacks: Callbacks, data: MutableList<TopicInfo>? = null) :
    BaseMultiItemQuickAdapter<TopicInfo, BaseViewHolder>(data) {

    override fun convert(holder: BaseViewHolder, item: TopicInfo?) {
        // A null item or diary falls back to 0 for the read, comment and like counts, and only an
        // isPraise of 1 shows the filled like icon.
        holder.addOnClickListener(R.id.tv_topic)
            .addOnClickListener(R.id.tv_collect)
            .addOnClickListener(R.id.ll_like)
            .addOnClickListener(R.id.cl_root)
            .setText(R.id.tv_topic, item?.topicName)
            .setText(R.id.tv_fire_num, item?.hot)
            .setText(R.id.tv_collect, item?.collect)
            .setText(R.id.tv_look, (item?.diary?.getReadTotalNumText() ?: 0).toString())
            .setText(R.id.tv_comment, (item?.diary?.getCommentNumText() ?: 0).toString())
            .setText(R.id.tv_like, (item?.diary?.praiseNum ?: 0).toString())
            .setImageResource(
                R.id.iv_like,
                if (item?.diary?.isPraise == 1) R.drawable.ic_community_like_s else R.drawable.ic_community_like_n
            )
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_title, item?.diary?.title)
                    .setText(R.id.tv_content, item?.diary?.content)
                    .setGone(R.id.tv_content, !item?.diary?.content.isNullOrBlank())
                    .getView<PostsImagesView>(R.id.imagesView)
                    .setImages(item?.diary?.imgList)

            }
            2 -> {
                holder.addOnClickListener(R.id.vote_view)
                    .setText(R.id.vote_hint_day, item?.diary?.getSurplusDayText())
                    .setText(R.id.vote_title, item?.diary?.title)

                val voteView = holder.getView<PostsVoteView>(R.id.vote_view)
                val surplusDay = item?.diary?.surplusDay
                // The layout's mode (0), so a recycled row does not keep an ended vote's mode; zero
                // or fewer days left switch the view to model 1.
                voteView.setModel(0)
                // For example, a surplusDay of 0 or -2 gives model 1, while 3 or null leaves model
                // 0.
                if (surplusDay != null && surplusDay <= 0) {
                    voteView.setModel(1)
                }
                voteView.setVoteListener(object : PostsVoteView.VoteListener {
                    override fun itemClick() {
                        callbacks.itemClick(item?.diary)
                    }

                    override fun vote(position: Int, doVoteResult: (Boolean) -> Unit) {
                        // The tapped position becomes that vote item's id, and doVoteResult is
                        // handed on unchanged so whoever handles onVote can report whether the
                        // vote went through.
                        callbacks.onVote(item?.diary, item?.diary?.voteItemList?.get(position)?.id, doVoteResult)
                    }

                    override fun cancelVote(position: Int) {
                    }
                })
                // -1 is passed as the voted index when the item, the diary or the index is null.
                voteView.setNewData(item?.diary?.voteItemList,item?.diary?.getVoteIndex()?:-1)
            }
        }
    }

    init {
        // These numbers must match the item type each TopicInfo reports and the branches in
        // convert.
        addItemType(1, R.layout.item_topic)
        addItemType(2, R.layout.item_topic_vote)
    }

    interface Callbacks {
        fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (Boolean) -> Unit)
        fun itemClick(item: PostsItem?)
    }
}
