/*
 * Shows a paged list of one user's posts and lets the viewer vote on vote-type posts. The target
 * user id arrives through the newInstance arguments and is read in onCreate. The
 * SmartRefreshLayout listeners call getPostList with that id, the app user's id, page and
 * pageSize. postListLiveData then replaces the list on page 1 or appends to it otherwise. A vote
 * tap goes from PostsVoteView through the adapter's Callback into addVote, and the stored
 * doVoteResult is called when voteLiveData reports success or error.
 */
package com.galdevex.client.ui.care.center

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.databinding.EmptyLayoutBinding
import com.galdevex.client.databinding.FragmentCareCenterPostsBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.CareCenterPostsViewModel
import com.galdevex.client.widget.PostsImagesView
import com.galdevex.client.widget.PostsVoteView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CareCenterPostsFragment :
    BaseVMFragment<CareCenterPostsViewModel>(R.layout.fragment_care_center_posts) {

    private val binding: FragmentCareCenterPostsBinding by FragmentBindingDelegate(
        FragmentCareCenterPostsBinding::class.java
    )

    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    private val postAdapter by lazy {
        PostsAdapter(object : PostsAdapter.Callback {
            override fun onVote(
                item: PostsItem?, voteId: String?, doVoteResult: (Boolean) -> Unit
            ) {
                // The voting flag is set on loading and cleared on success or error. It drops taps
                // while a request is in flight, and a dropped tap never has its doVoteResult
                // called.
                if (!voting) {
                    mViewModel.addVote(item, appViewModel.getUserId(), item?.id, voteId)
                    // Only the latest callback is kept, and the vote observer reports the outcome
                    // through it.
                    this@CareCenterPostsFragment.doVoteResult = doVoteResult
                }
            }
        })
    }

    private var doVoteResult: ((Boolean) -> Unit)? = null
    private var voting = false
    /**
     * This is the number of the last requested page, starting at 1. Load-more increments it before
     * the request, and onError steps it back.
     */
    private var page = 1
    private val pageSize = 20//每页数量
    private var param2: String? = null

    private var userId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(userId: String, param2: String) = CareCenterPostsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, userId)
                putString(ARG_PARAM2, param2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
        binding.refresh.apply {
            setOnLoadMoreListener {
                // Because the page is incremented before the request, a failed load is undone by
                // onError's page--, and the next load-more asks for the same page again.
                page++
                mViewModel.getPostList(userId, appViewModel.getUserId(), page, pageSize)
            }
            setOnRefreshListener {
                page = 1
                mViewModel.getPostList(userId, appViewModel.getUserId(), page, pageSize)
            }
            // Load-more starts disabled, so at first only a refresh fetches data.
            setEnableLoadMore(false)
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = postAdapter
        }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener, which resets page to 1 and loads the first page.
        binding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.postListLiveData.observe(this, object : BasePageObserver<PostsItem> {
            override val refreshView: SmartRefreshLayout get() {
                return binding.refresh
            }

            override fun onSuccess(t: List<PostsItem>?, msg: String?, page: Int) {
                t?.let {
                    // This page is the one reported with the result, not the field. Page 1
                    // replaces the adapter data and any other value appends. For example, page 2
                    // adds its up to 20 items after the first 20.
                    if (page == 1) {
                        postAdapter.setNewData(it)
                    } else {
                        postAdapter.addData(it)
                    }
                }
                // The empty view is inflated at most once, and only when the list still has no
                // data after a success.
                if (postAdapter.data.isNullOrEmpty() && postAdapter.emptyView == null) {
                    postAdapter.setEmptyView(
                        EmptyLayoutBinding.inflate(layoutInflater).root
                    )
                }
            }

            override fun onError(t: List<PostsItem>?, msg: String?) {
                // This rolls back the increment made by load-more. Page 1 is left alone, so page
                // never drops below 1.
                if (page > 1) page--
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
            }

            override fun onError(t: Any?, msg: String?) {
                voting = false
                doVoteResult?.invoke(false)
                showToast(msg)
            }
        })
    }

    override fun providerVMClass(): Class<CareCenterPostsViewModel>? {
        return CareCenterPostsViewModel::class.java
    }

    /**
     * 帖子列表适配器
     */
    private class PostsAdapter(val callback: Callback) :
        BaseMultiItemQuickAdapter<PostsItem, BaseViewHolder>(null) {
        /**
         * View types 0 and 1 share one image layout and bind the same way in convert, while type 2
         * uses the vote layout.
         */
        init {
            addItemType(0, R.layout.item_care_posts_image)
            addItemType(1, R.layout.item_care_posts_image)
            addItemType(2, R.layout.item_care_posts_vote)
        }

        override fun convert(holder: BaseViewHolder, item: PostsItem?) {
            item?.run {
                // Every item type shows its start time reformatted to yyyy-MM-dd.
                holder.setText(R.id.tvTime, DateStrUtils.str2Str(startTime, "yyyy-MM-dd"))
                when (holder.itemViewType) {
                    0, 1 -> {
                        holder.setText(R.id.tvTitle, title).setGone(R.id.tvTitle, title.isNullOrBlank().not())
                            .setText(R.id.tvContent, content).setGone(R.id.tvContent, content.isNullOrBlank().not())
                        holder.getView<PostsImagesView>(R.id.imagesView).setImages(imgList)
                    }

                    2 -> {
                        holder.setText(R.id.tvTitle, title).setGone(R.id.tvTitle, title.isNullOrBlank().not())

                        holder.getView<PostsVoteView>(R.id.voteView).run {
                            this.setNewData(voteItemList, getVoteIndex())
                            this.setVoteListener(object : PostsVoteView.VoteListener {
                                override fun vote(itemPosition: Int, doVoteResult: (Boolean) -> Unit) {
                                    // The tapped option's id is looked up by position in
                                    // voteItemList, and a null list gives a null voteId. The
                                    // view's doVoteResult is passed on so the fragment can report
                                    // the outcome back to the view.
                                    callback.onVote(item, voteItemList?.get(itemPosition)?.id, doVoteResult)
                                }

                                override fun cancelVote(itemPosition: Int) {

                                }

                                override fun itemClick() {

                                }
                            })
                        }
                    }
                }

            }
        }

        /**
         * The fragment implements this so the adapter can start a vote request without holding the
         * view model.
         */
        interface Callback {
            fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (Boolean) -> Unit)
        }
    }

}
