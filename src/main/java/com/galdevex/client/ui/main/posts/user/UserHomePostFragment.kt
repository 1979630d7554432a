/*
 * Shows a user's posts in a paged, pull-to-refresh list and lets the viewer like, vote, follow, or
 * open posts and topics. The refresh and load-more listeners set the shared page counter and call
 * loadData, which asks the view model for that page. The page observer then replaces the list on
 * page 1 or appends later pages, and steps the counter back on error. Like and vote results arrive
 * through separate LiveData observers that update the UI and mark the host activity's result as
 * RESULT_OK.
 */
package com.galdevex.client.ui.main.posts.user

import android.app.Activity.RESULT_OK
import android.content.Intent

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.databinding.FragmentUserHomePageBinding
import com.galdevex.client.ui.main.mine.publish.UserPostFragment
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.UserHomePageViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UserHomePostFragment : BaseVMFragment<UserHomePageViewModel>(R.layout.fragment_user_home_page) {

    val mBinding by FragmentBindingDelegate(FragmentUserHomePageBinding::class.java)

    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    /**
     * Adapter callback kept until the vote response arrives, then invoked with true on success or
     * false on error.
     */
    private var doVoteResult: ((Boolean) -> Unit)? = null
    /**
     * True from the vote observer's onLoading until success or error; votes made meanwhile are
     * dropped and their callbacks never stored.
     */
    private var voting = false

    private val mAdapter by lazy {
        UserPostFragment.PostAdapter(null, object : UserPostFragment.PostAdapter.Callbacks {
            override fun onVote(item: PostsItem?, voteId: String?, callback: (Boolean) -> Unit) {
                // Ignore further votes while one request is still pending
                if (!voting) {
                    mViewModel.addVote(item, appViewModel.getUserId(), item?.id, voteId)
                    doVoteResult = callback
                }
            }

            override fun itemClick(item: PostsItem?) {
                item?.let { goPostDetails(it.id) }
            }
        })
    }

    /**
     * The same type filter is sent with every page request.
     */
    private val types = intArrayOf(1, 2)

    override fun initView() {
        setupList()
        mBinding.refresh.setOnRefreshListener {
            // Resetting to page 1 makes the observer replace the list instead of appending.
            page = 1
            loadData()
        }
        mBinding.refresh.setOnLoadMoreListener {
            // Incremented before the request; if it fails, onError steps it back, so a failed load
            // of page 3 leaves page at 2 and the next load-more asks for 3 again.
            page++
            loadData()
        }
    }

    var page = 1
    fun loadData() {
        // The cast means this fragment works only inside UserHomePageActivity.
        mViewModel.findPostPage((activity as UserHomePageActivity).mUserId, appViewModel.getUserId(), page, types, "")
    }

    fun setupList() {
        mBinding.recycler.adapter = mAdapter
        mBinding.recycler.layoutManager = LinearLayoutManager(mBinding.recycler.context, RecyclerView.VERTICAL, false)
        mBinding.recycler.setHasFixedSize(true)
        (mBinding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter.showModel = false
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_like -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        // The position is passed along so the like observer can find the row again
                        // from msg.
                        mViewModel.addPraise(mAdapter.getItem(position)?.id.toString(), appViewModel.getUserId(), position, 1)
                    }
                }
                R.id.ll_tv_label -> {
                    startActivity(Intent(requireActivity(), TopicDetailActivity::class.java).apply {
                        // topicId may be null when the item is missing.
                        putExtra("id", mAdapter.getItem(position)?.topicId)
                    })
                }
                R.id.tv_focus -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        mViewModel.focus(
                            appViewModel.getUserId(),
                            mAdapter.getItem(position)?.userId
                        )
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let { goPostDetails(it.id) }
        }
    }

    private fun goPostDetails(id: Int) {
        startActivity(Intent(requireActivity(), PostDetailActivity::class.java).apply { putExtra("id", id) })
    }

    override fun startObserve() {
        mViewModel.postListLiveData.observe(this, object : BasePageObserver<PostsItem> {
            // This page is the observer's parameter, not the field: an empty result on page 1
            // clears the list, while an empty later page leaves the list untouched.
            override fun onSuccess(list: List<PostsItem>?, msg: String?, page: Int) {
                if (list.isNullOrEmpty()) {
                    if (page == 1) mAdapter.setNewData(null)
                } else {
                    if (page == 1) mAdapter.setNewData(list)
                    else mAdapter.addData(list)
                }
            }

            override fun onError(t: List<PostsItem>?, msg: String?) {
                // Uses the fragment's page field to undo the load-more increment; page 1 is never
                // decremented.
                if (page > 1) page--
                showToast(msg)
            }

            // Gives the refresh layout to the observer base.
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

        })
        mViewModel.likeLiveData.observe(this, object : BaseObserver<Int> {
            override fun onSuccess(data: Int?, msg: String?) {
                // Tells the launching screen that data changed.
                activity?.setResult(RESULT_OK)
                // When data is 1 the "cancelled" message is shown; any other value gets the
                // success message.
                showToast(if (data == 1) "取消点赞" else "点赞成功")
                // msg carries the adapter position of the praised item
                msg?.toInt()?.let { position ->
                    mAdapter.getItem(position)?.togglePraise()
                    // Redraws the row so the toggled praise state shows.
                    mAdapter.notifyItemChanged(position)
                }
            }

            override fun onError(data: Int?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {
            }
        })
        mViewModel.voteLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                voting = true
            }

            override fun onSuccess(data: Any?, msg: String?) {
                activity?.setResult(RESULT_OK)
                voting = false
                // Lets the adapter row show the vote outcome.
                doVoteResult?.invoke(true)
                showToast("投票成功")
            }

            override fun onError(data: Any?, msg: String?) {
                voting = false
                doVoteResult?.invoke(false)
                showToast(msg)
            }
        })
    }

    override fun initData() {
        // Triggers the refresh listener from initView, so the first load goes through the page-1
        // path.
        mBinding.refresh.autoRefresh()
    }

    override fun providerVMClass(): Class<UserHomePageViewModel>? {
        return UserHomePageViewModel::class.java
    }
}
