/*
 * Shows a list of posts in two row layouts, ordinary posts (type 1) and votes (type 2), and lets
 * the user like a post, vote, open a post or its topic, and change a post's visibility mode. Row
 * taps reach the fragment in two ways: through the child-click listeners wired in loadAdapter, or,
 * for vote rows, through PostAdapter.Callbacks. Both paths call PostViewModel, and the three
 * LiveData observers set up in startObserve then patch the affected row. The voting flag and the
 * stored doVoteResult callback are state shared between onVote and the vote observer. Returning
 * from a post detail screen with RESULT_OK triggers reLoadData.
 */
package com.galdevex.client.ui.main.mine.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.selvenor.api.BaseObserver
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.PostViewModel
import com.galdevex.client.widget.PostsImagesView
import com.galdevex.client.widget.PostsVoteView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * A simple [Fragment] subclass.
 * Use the [UserPostFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class UserPostFragment : PublishMyFragment<PostsItem, PostViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * newInstance puts model and keywords into the arguments only when they are non-null, so a
     * reader of those arguments must treat a missing key as null.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        @JvmStatic
        fun newInstance(model: Int?, keywords: String?) =
            UserPostFragment().apply {
                arguments = Bundle().apply {
                model?.let{
                    putInt(ARG_PARAM1, model)
                }
                keywords?.let{
                    putString(ARG_PARAM2, keywords)
                }
            }
        }
        /**
         * REQUEST_CODE links the startActivityForResult call in goPostDetails to the check in
         * onActivityResult.
         */
        const val REQUEST_CODE = 3
    }
    /**
     * The vote observer sets voting on loading and clears it on success or error. While it is
     * true, onVote drops any new vote tap, so only one addVote request runs at a time.
     */
    private var voting = false
    /**
     * Holds the result callback of the row that started the last accepted vote. Each accepted vote
     * replaces it, and the vote observer invokes it with true or false.
     */
    private var doVoteResult: ((Boolean) -> Unit)? = null

    override fun startObserve() {
        super.startObserve()
        mViewModel.likeLiveData.observe(this,object:BaseObserver<Int>{
            override fun onLoading() {

            }

            override fun onSuccess(t: Int?, msg: String?) {
                // msg carries the adapter position of the praised item
                msg?.apply {
                    // The position is the one loadAdapter passed to addPraise. togglePraise flips
                    // the item locally, and notifyItemChanged rebinds the row so convert picks the
                    // filled or empty heart from isPraise.
                    val position = msg.toInt()
                    val item = mAdapter.getItem(position)
                    item?.togglePraise()
                    mAdapter.notifyItemChanged(position)
                }

            }

            override fun onError(t: Int?, msg: String?) {

            }
        })
        mViewModel.voteLiveData.observe(this,object:BaseObserver<Any>{
            override fun onLoading() {
                voting = true
            }

            override fun onSuccess(t: Any?, msg: String?) {
                voting = false
                // Tells the row that started the vote that it succeeded, so its vote view can
                // update.
                doVoteResult?.invoke(true)
                showToast("投票成功")
            }

            override fun onError(t: Any?, msg: String?) {
                voting = false
                doVoteResult?.invoke(false)
                showToast(msg)
            }

        })
        mViewModel.modelLiveData.observe(this,object:BaseObserver<Any>{
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                // msg carries the id of the updated post
                msg?.apply {
                    // The row whose item id matches gets its label updated. The label text comes
                    // from mModel, the value picked in the dialog, not from the response; for
                    // example, mModel 2 shows "呵护".
                    val postId  = msg.toInt()
                    mAdapter.data.forEachIndexed { index, any ->
                        if(postId == (any as PostsItem).id){
                            // getViewByPosition returns null for a row that is not on screen, so
                            // the safe cast leaves nothing to update. Because forEachIndexed is
                            // inline, the return below exits onSuccess after the first match.
                            val modelText = mAdapter.getViewByPosition(mBinding.recycler, index, R.id.modelText) as? AppCompatTextView
                            modelText?.text = when(mModel){
                                1 -> "隐私"
                                2 -> "呵护"
                                else -> "公开"
                            }
                            return
                        }
                    }
                }
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
            }
        })
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the detail screen opened by goPostDetails reloads the list.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                reLoadData()
            }
        }
    }

    /**
     * The mode last picked in the dialog. The modelText click sets it before updateModel, and the
     * modelLiveData observer reads it to set the label text.
     */
    var mModel: Int? = null
    /**
     * The adapter is created lazily, once, on first use by loadAdapter or an observer, so every
     * caller shares the same instance.
     */
    private val mAdapter: PostAdapter by lazy {
        PostAdapter(callbacks = object :PostAdapter.Callbacks{
            override fun itemClick(item: PostsItem?) {
                item?.apply {
                    goPostDetails(item.id)
                }
            }

            // The callback is stored only when a vote is actually sent. When voting is already
            // true, the tap is dropped and that row's doVoteResult is never invoked.
            override fun onVote(item: PostsItem?, voteId: String?,doVoteResult: (Boolean) -> Unit) {
                if(!voting){
                    mViewModel.addVote(item,appViewModel.getUserId(), item?.id, voteId)
                    this@UserPostFragment.doVoteResult = doVoteResult
                }
            }
        })
    }


    /**
     * These child ids respond only because convert registers them with addOnClickListener.
     */
    override fun loadAdapter(): BaseQuickAdapter<PostsItem, BaseViewHolder> {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_like -> {
                    val item = mAdapter.getItem(position)
                    // The position passed here comes back as msg in likeLiveData, which uses it to
                    // find the row to update.
                    mViewModel.addPraise(item?.id.toString(), appViewModel.getUserId(), position, 1)
                }
                R.id.ll_tv_label -> {
                    val intent = Intent(requireActivity(), TopicDetailActivity::class.java)
                    val item = mAdapter.getItem(position)
                    intent.putExtra("id", item?.topicId)
                    startActivity(intent)
                }
                R.id.modelText ->{
                    // The dialog hands over the chosen option. Its id is stored in mModel before
                    // updateModel is called, so the observer can later read it.
                    DialogHelper.openModelDialog(requireActivity(), {
                        mModel = it.id
                        val item = mAdapter.getItem(position)
                        mViewModel.updateModel(item?.id,mModel)
                    }).show()
                }
            }
        }
        // A whole-row tap opens the detail screen, the same action as the vote view's itemClick
        // callback.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            item?.apply {
                goPostDetails(item.id)
            }
        }
        return mAdapter
    }



    /**
     * The detail screen is started for a result under REQUEST_CODE, so closing it with RESULT_OK
     * reloads the list.
     */
    private fun goPostDetails(id: Int) {
        val intent = Intent(requireActivity(), PostDetailActivity::class.java)
        intent.putExtra("id", id)
         startActivityForResult(intent, REQUEST_CODE)
    }



    override fun providerVMClass(): Class<PostViewModel> = PostViewModel::class.java


    /**
     * Each row's layout is chosen by the item's type: 1 uses the post layout and 2 the vote
     * layout. Taps inside the vote view go out through callbacks rather than the adapter's own
     * listeners.
     */
    class PostAdapter(data: MutableList<PostsItem>? = null,val callbacks: Callbacks) :
        BaseMultiItemQuickAdapter<PostsItem, BaseViewHolder>(data) {

        interface Callbacks{
            fun onVote(item: PostsItem?,voteId: String?,doVoteResult: (Boolean) -> Unit)
            fun itemClick(item: PostsItem?)
        }
        var showModel = false
        init {
            // In this adapter, setGone takes a visible flag, so showModel set to true makes the
            // mode label visible on every row.
            showModel = true
            addItemType(1, R.layout.my_item_post_layout)
            addItemType(2, R.layout.my_item_vote_layout)
        }

        /**
         * First binds the header, counters and like icon shared by both layouts, then the fields
         * specific to each row type.
         */
        override fun convert(holder: BaseViewHolder, item: PostsItem?) {
            holder.addOnClickListener(R.id.ll_tv_label)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.tv_focus)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.modelText)
                .setText(R.id.tv_name, item?.getShowNick())
                .setText(R.id.tv_time, item?.getShowTime())
                .setText(R.id.tv_look, item?.getReadTotalNumText())
                .setText(R.id.tv_comment, item?.getCommentNumText())
                .setText(R.id.tv_like, item?.getLikeNum())
                .setText(R.id.modelText,item?.showModelText())
                .setGone(R.id.modelText,showModel)
                .setGone(R.id.ll_tv_city, item?.isSameCity == 1)
                .setGone(R.id.iv_level, item?.getLevel() == 1)
            holder.setImageResource(
                R.id.iv_like,
                if (item?.isPraise == 1) R.drawable.ic_community_like_s else R.drawable.ic_community_like_n
            )
            GlideHelper.loadPortrait(item?.getShowAvatar(), holder.getView(R.id.tv_header))
            when (holder.itemViewType) {
                1 -> {
                    holder.getView<PostsImagesView>(R.id.imagesView)
                        .setImages(item?.imgList)
                    holder.setText(R.id.tv_title, item?.title)
                        .setText(R.id.tv_content, item?.content)
                        .setGone(R.id.tv_content, !item?.content.isNullOrBlank())
                        .setText(R.id.ll_tv_label, item?.showTopicName())
                        .setGone(R.id.ll_tv_label, !item?.topicName.isNullOrBlank())
                }
                2 -> {
                    holder.addOnClickListener(R.id.vote_view)
                        .setText(R.id.vote_title, item?.title)
                        .setText(R.id.ll_tv_label, item?.showTopicName())
                        .setGone(R.id.ll_tv_label, !item?.topicName.isNullOrBlank())
                        .setText(R.id.vote_hint_day, item?.getSurplusDayText())
                    val voteView = holder.getView<PostsVoteView>(R.id.vote_view)
                    // The layout's mode, so a recycled row does not keep an ended vote's mode.
                    voteView.setModel(0)
                    // voting has ended: show the result view
                    item?.apply {
                        // For example, a surplusDay of 0 or less switches the view to mode 1. A
                        // value of 3, or null, keeps mode 0.
                        if(surplusDay != null && surplusDay!!  <= 0){
                            voteView.setModel(1)
                        }
                    }
                    // A new listener is set on each bind so its closures capture this item rather
                    // than the item a recycled row showed before.
                    voteView.setVoteListener(object:PostsVoteView.VoteListener{
                        override fun itemClick() {
                            callbacks.itemClick(item)
                        }

                        override fun vote(position: Int,doVoteResult: (Boolean) -> Unit) {
                           // The tapped option's position indexes voteItemList. The id is null
                           // when the item or the list is null.
                           val voteId = item?.voteItemList?.get(position)?.id
                            callbacks.onVote(item,voteId,doVoteResult)
                        }

                        override fun cancelVote(position: Int) {
                        }

                    })
                    // Passes -1 as the selected index when item is null.
                    voteView.setNewData(item?.voteItemList,item?.getVoteIndex() ?: -1)
                }
            }
        }

    }

}
