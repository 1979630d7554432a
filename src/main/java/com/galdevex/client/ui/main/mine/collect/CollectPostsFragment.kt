/*
 * Lists the user's collected posts and handles opening a post, voting in a poll post and removing
 * a post from the collection. The adapter reports poll clicks and votes through its Callback, and
 * the fragment forwards them to CollectPostsViewModel. Results come back through the two LiveData
 * observers registered in startObserve. Two fields link each request to its result: actionPosition
 * remembers which row a removal targets, and doVoteResult holds the poll view's completion
 * callback until the vote response arrives.
 */
package com.galdevex.client.ui.main.mine.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.setCompoundDrawables
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.CollectPostsViewModel
import com.galdevex.client.widget.PostsImagesView
import com.galdevex.client.widget.PostsVoteView

/**
 * Bundle keys under which newInstance stores the collect type and the search keywords.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CollectPostsFragment : SearchListFragment<PostsItem, CollectPostsViewModel>() {

    /**
     * Obtained from a ViewModelProvider scoped to the application instance, so it is shared beyond
     * this fragment; here it is only used to read the user id.
     */
    internal val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    /**
     * Completion callback of the poll view whose vote is in flight; each accepted vote replaces
     * it, and each vote response invokes it with true or false.
     */
    private var doVoteResult: ((Boolean) -> Unit)? = null
    /**
     * True from the vote request's loading state until its success or error. onVote ignores taps
     * while it is set, and the callback of an ignored tap is never invoked.
     */
    private var voting = false

    /**
     * Adapter index of the last clicked or long-pressed row, -1 before any; the removal success
     * handler deletes the row at this index.
     */
    private var actionPosition = -1

    override fun startObserve() {
        super.startObserve()
        mViewModel.delCollectLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Int?, msg: String?) {
                hideLoading()
                // Removal goes by the stored index, so the row long-pressed before the confirm
                // dialog is dropped from the list without reloading.
                mAdapter.remove(actionPosition)
            }

            override fun onError(t: Int?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })

        mViewModel.voteLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                voting = true
            }

            override fun onSuccess(t: Any?, msg: String?) {
                voting = false
                doVoteResult?.invoke(true)
                showToast("投票成功")
            }

            override fun onError(t: Any?, msg: String?) {
                voting = false
                doVoteResult?.invoke(false)
                showToast(msg)
            }

        })
    }

    override fun getQueryMap(): HashMap<String, Any?> {
        return super.getQueryMap().also {
            // Adds the current user's id to the base query so the list is fetched for that user.
            it["userId"] = appViewModel.getUserId()
        }
    }

    override fun getAdapter(): BaseQuickAdapter<PostsItem, BaseViewHolder> = CollectPostsAdapter(object : CollectPostsAdapter.Callback {
        override fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (Boolean) -> Unit) {
            if (!voting){
                mViewModel.addVote(item,appViewModel.getUserId(),item?.id,voteId)
                this@CollectPostsFragment.doVoteResult =doVoteResult
            }

        }

        override fun itemClick(item: PostsItem?) {
            item?.let{goPostDetails(it.id)}
        }
    }).also { adapter->
        adapter.setOnItemClickListener { _, _, position ->
            actionPosition = position
            adapter.getItem(position)?.let { goPostDetails(it.id) }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivPortrait) {
                adapter.getItem(position)?.let {item->
                    if (!item.isAnonym()){
                        val intent = Intent(requireActivity(), UserHomePageActivity::class.java)
                        intent.putExtra("user_id", item.userId)
                        startActivity(intent)
                    }
                }

            }
        }
        // Returning true consumes the long press, so the normal click listener does not also open
        // the post.
        adapter.setOnItemLongClickListener { _, _, position ->
            actionPosition = position
            adapter.getItem(position)?.let { item->
                CommonDialog()
                    .setContent("是否取消收藏?")
                    .setConfirmClickListener {
                        // The removal request sends the post id as a string, the user id and the
                        // base class's typeId, or null when that is null.
                        mViewModel.delCollect(item.id.toString(),appViewModel.getUserId(),typeId?.toString())
                    }
                    .show(childFragmentManager, "del_collect")
            }
            true
        }
    }

    private fun goPostDetails(id: Int) {
        val intent = Intent(requireActivity(), PostDetailActivity::class.java)
        intent.putExtra("id",id)
        // Started for a result so that onActivityResult can reload the list after the detail
        // screen returns RESULT_OK.
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun providerVMClass(): Class<CollectPostsViewModel> = CollectPostsViewModel::class.java

    /**
     * The layout is picked by the item's type: 0 and 1 share the image layout, and 2 uses the poll
     * layout.
     */
    class CollectPostsAdapter(val callback: Callback) : BaseMultiItemQuickAdapter<PostsItem, BaseViewHolder>(null) {
        init {
            addItemType(0, R.layout.item_collect_posts_image)
            addItemType(1, R.layout.item_collect_posts_image)
            addItemType(2, R.layout.item_collect_posts_vote)
        }

        override fun convert(holder: BaseViewHolder, item: PostsItem?) {
            item?.let { item ->
                holder.setText(R.id.tvNickName, item.getShowNick())
                        .setText(R.id.tvTime, DateStrUtils.str2Str(item.startTime, "yyyy-MM-dd"))
                        .addOnClickListener(R.id.ivPortrait)
                GlideHelper.loadPortrait(item.getShowAvatar(), holder.getView(R.id.ivPortrait))
                val tvNickName= holder.getView<TextView>(R.id.tvNickName)
                if (item.talentStatus){
                    tvNickName.setCompoundDrawables(R.drawable.ic_logo_community_expert,2)
                }else{
                    tvNickName.setCompoundDrawables(0,-1)
                }
                when (holder.itemViewType) {
                    0, 1 -> {
                        // Each setGone call receives whether its field has text, so on every bind
                        // the title, content and topic views follow the current item's data.
                        holder.setText(R.id.tvTitle,item.title)
                                .setGone(R.id.tvTitle, !item.title.isNullOrBlank())
                                .setText(R.id.tvContent, item.content)
                                .setGone(R.id.tvContent, !item.content.isNullOrBlank())
                                .setGone(R.id.tvTopic, !item.topicName.isNullOrBlank())
                                .setText(R.id.tvTopic, "#${item.topicName}")
                        holder.getView<PostsImagesView>(R.id.imagesView)
                                .setImages(item.imgList)
                    }
                    2 -> {
                        holder.setText(R.id.tvTitle,item.title)
                                .setGone(R.id.tvTitle, !item.title.isNullOrBlank())
                                .setText(R.id.tvEndTime, item.getSurplusDayText())
                        holder.getView<PostsVoteView>(R.id.voteView).let {voteView->
                            voteView.setModel(0)
                            if (item.surplusDay != null && item.surplusDay!! <=0){
                                voteView.setModel(1)
                            }
                            voteView.setNewData(item.voteItemList,item.getVoteIndex())
                            // A new listener is set on every bind, so it captures this item rather
                            // than the one from a recycled holder's earlier bind.
                            voteView.setVoteListener(object : PostsVoteView.VoteListener{
                                override fun itemClick() {
                                    callback.itemClick(item)
                                }
                                override fun vote(position: Int, doVoteResult: (Boolean)->Unit) {
                                    // voteId is null when voteItemList is null, and the fragment
                                    // still forwards that null to addVote.
                                    callback.onVote(item,item.voteItemList?.get(position)?.id,doVoteResult)
                                }

                                override fun cancelVote(position: Int) {

                                }

                            })
                        }
                    }
                }
            }

        }

        interface Callback {
            fun itemClick(item: PostsItem?)
            fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (Boolean) -> Unit)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(collectType: Int?, keywords: String?) =
                CollectPostsFragment().apply {
                    arguments = Bundle().apply {
                        // Null arguments are left out of the bundle rather than stored.
                        collectType?.let { putInt(ARG_PARAM1, it) }
                        keywords?.let { putString(ARG_PARAM2, it) }
                    }
                }
        private const val REQUEST_CODE = 3
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the detail screen reloads the list; a cancelled return or another
        // request code leaves it unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            reLoadData()
        }
    }
}
