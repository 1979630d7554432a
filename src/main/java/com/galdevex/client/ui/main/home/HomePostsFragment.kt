/*
 * Shows a paged home feed of posts in a DiscoverAdapter list, loading pages through
 * HomePostsViewModel and replacing the list on page 1 or appending on later pages. Vote, praise
 * and follow taps call the view model, and the matching LiveData observer updates the affected
 * rows when the result arrives. Follow and praise results are also published through the host
 * activity's FragmentResultController under a per-instance key, and onCreate registers a listener
 * on that same key that toggles rows named in a received bundle. Screens opened with request code
 * 4096 trigger a reload of page 1 when they return RESULT_OK. The page counter, the voting flag
 * and the pending doVoteResult callback are shared between the click handlers and the observers.
 */
package com.galdevex.client.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.galdevex.client.databinding.FragmentHomePostsBinding
import com.galdevex.client.ui.main.posts.community.DiscoverAdapter
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.client.utils.FragmentResultController
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HomePostsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class HomePostsFragment : BaseVMFragment<HomePostsViewModel>(R.layout.fragment_home_posts),
    MainHomeFragment.HomeFragmentListener {
    /**
     * Filled in onCreate from the arguments Bundle that newInstance builds.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Uses the application object as the ViewModelStoreOwner, so every screen asking this way gets
     * the same AppViewModel; it supplies the user id and userInfoLiveData.
     */
    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    private val binding by FragmentBindingDelegate(FragmentHomePostsBinding::class.java)

    /**
     * Created lazily with no initial data; onVote requires a logged-in user and no vote in flight,
     * then sends the vote and keeps the row's result callback for the voteLiveData observer.
     */
    private val mAdapter by lazy {
        DiscoverAdapter(null, object : DiscoverAdapter.Callbacks {
            override fun onVote(
                item: PostsItem?,
                voteId: String?,
                doVoteResult: (Boolean) -> Unit
            ) {
                if (!ClientApplication.instant.checkLogin(requireContext())) {
                    return
                }
                // voting is set by the vote observer's onLoading and cleared on success or error,
                // so taps while a vote request is pending are dropped.
                if (voting) {
                    return
                }
                mViewModel.addVote(
                    item,
                    appViewModel.getUserId(),
                    item?.id,
                    voteId
                )
                // Only one callback is held; the vote observer invokes it with true or false once
                // the request finishes.
                this@HomePostsFragment.doVoteResult = doVoteResult
            }

            override fun itemClick(item: PostsItem?) {
                item?.let { item ->
                    goPostDetails(item.id)
                }
            }
        })
    }

    /**
     * Class name followed by the current milliseconds, computed on first use in onCreate, gives
     * each fragment instance its own key unless two are created in the same millisecond.
     */
    private val fragmentResultListenerRequestKey: String by lazy {
        javaClass.name + System.currentTimeMillis()
    }

    /**
     * Returns null unless the host activity implements FragmentResultControllerItf; then both
     * listening and publishing are skipped.
     */
    private fun findFragmentResultController(): FragmentResultController? {
        return if (requireActivity() is FragmentResultController.FragmentResultControllerItf) {
            (requireActivity() as FragmentResultController.FragmentResultControllerItf).getFragmentResultController()
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // The bundle carries "user_id" after a follow change or "id" after a praise change; each
        // key is handled independently.
        findFragmentResultController()?.setFragmentResultListener(
            fragmentResultListenerRequestKey,
            this
        ) { _, bundle ->
            val userId: String? = bundle.getString("user_id")
            val id: String? = bundle.getString("id")
            // Every row by that author is toggled.
            if (!userId.isNullOrBlank() == true) {
                mAdapter.data.forEachIndexed { index, item ->
                    if (item.userId == userId) {
                        item.toggleFocus()
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
            // Post ids are compared as Int, so the string id is converted before matching against
            // item.id.
            if (!id.isNullOrBlank() == true) {
                // The labeled run block lets return@loop leave forEachIndexed after the first
                // matching post, which break cannot do inside a lambda.
                run loop@{
                    mAdapter.data.forEachIndexed { index, item ->
                        if (item.id == id.toInt()) {
                            item.togglePraise()
                            mAdapter.notifyItemChanged(index)
                            return@loop
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.recycler.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(
                this.context, RecyclerView.VERTICAL, false
            )
            // Disabling change animations keeps notifyItemChanged from cross-fading a row each
            // time a like or follow is toggled.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // startObserve replaces this id and rebinds every row whenever userInfoLiveData reports a
        // different user.
        mAdapter.userId = appViewModel.getUserId()
        mAdapter.setEmptyView(R.layout.empty_layout, binding.recycler)
    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cl_root -> {
                    mAdapter.getItem(position)?.let { item ->
                        if (!item.isAnonym()) {
                            val intent =
                                Intent(requireActivity(), UserHomePageActivity::class.java)
                            intent.putExtra("user_id", item.userId)
                            startActivityForResult(intent, 4096)
                        } else {
                            goPostDetails(item.id)
                        }
                    }
                }
                R.id.ll_like -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        val item = mAdapter.getItem(position)
                        // The row position is sent with the request, and likeLiveData returns it
                        // in msg so the observer can find the row again.
                        mViewModel.addPraise(item?.id.toString(), appViewModel.getUserId(), position, 1)
                    }
                }
                R.id.ll_tv_label -> {
                    val intent = Intent(requireActivity(), TopicDetailActivity::class.java)
                    val item = mAdapter.getItem(position)
                    intent.putExtra("id", item?.topicId)
                    startActivity(intent)
                }
                R.id.tv_focus -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        // The author's userId is sent, and focusLiveData returns it in msg so
                        // every row by that author can be toggled.
                        mViewModel.focus(appViewModel.getUserId(), mAdapter.getItem(position)?.userId)
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let { goPostDetails(it.id) }
        }
        // Load-more requests the next page through onLoadMore, which advances page before asking.
        mAdapter.setOnLoadMoreListener(this::onLoadMore, binding.recycler)
    }

    /**
     * Shares request code 4096 with the user page launch, so returning from either with RESULT_OK
     * reloads page 1.
     */
    fun goPostDetails(id: Int) {
        startActivityForResult(
            Intent(requireActivity(), PostDetailActivity::class.java).apply {
                putExtra("id", id)
            }, 4096)
    }

    override fun initData() {
        onRefresh()
    }

    override fun startObserve() {
        appViewModel.userInfoLiveData.observe(this) {
            // A null user or an unchanged id skips the full rebind.
            if (it != null && it.userId != mAdapter.userId) {
                mAdapter.userId = it.userId
                mAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.diaryListLiveDate.observe(this, object : BasePageObserver<PostsItem> {
            override fun onSuccess(items: List<PostsItem>?, msg: String?, page: Int) {
                mAdapter.removeAllFooterView()
                // Page 1 replaces the list, including the empty view when items is null or empty;
                // later pages append, and null items add nothing.
                if (page == 1) {
                    mAdapter.setNewData(items)
                } else {
                    items?.let { mAdapter.addData(it) }
                }
            }

            override fun onError(items: List<PostsItem>?, msg: String?) {
                if (page > 1) page--
                showToast(msg)
            }

            override fun onHasNext(hasNext: Boolean) {
                // loadMoreComplete lets the adapter trigger load-more again; loadMoreEnd stops
                // further load-more requests.
                if (hasNext) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd(false)
                }
            }

            // No refresh layout is handed to the base observer, so it has nothing to finish.
            override val refreshView: SmartRefreshLayout? get() {
                return null
            }
        })
        mViewModel.focusLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
            }

            // t decides which toast text is shown, and msg is the user id of the author whose
            // follow state changed.
            override fun onSuccess(t: Int?, msg: String?) {
                showToast(
                    if (t == 1) {
                        "关注成功"
                    } else {
                        "取消关注"
                    }
                )
                mAdapter.data.forEachIndexed { index, item ->
                    if (item.userId == msg) {
                        item.toggleFocus()
                        mAdapter.notifyItemChanged(index)
                    }
                }
                // Publishes that user id under the shared key so a listener on it can toggle the
                // same author's rows.
                val bundle = Bundle()
                bundle.putString("user_id", msg)
                findFragmentResultController()?.setFragmentResult(
                    fragmentResultListenerRequestKey,
                    bundle
                )
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }
        })
        mViewModel.likeLiveData.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
            }

            override fun onSuccess(t: Int?, msg: String?) {
                showToast(
                    if (t == 1) {
                        "取消点赞"
                    } else {
                        "点赞成功"
                    }
                )
                // msg holds the adapter position as text; for example "3" toggles row 3, rebinds
                // it and publishes that row's post id.
                msg?.toInt()?.let {
                    mAdapter.getItem(it)?.togglePraise()
                    mAdapter.notifyItemChanged(it)
                    val bundle = Bundle()
                    bundle.putString("id", mAdapter.getItem(it)?.id?.toString())
                    findFragmentResultController()?.setFragmentResult(
                        fragmentResultListenerRequestKey,
                        bundle
                    )
                }
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }
        })

        // onLoading and the two result callbacks bracket each vote request, clearing voting and
        // telling the row through doVoteResult whether the vote succeeded.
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

    private var voting = false
    private var doVoteResult: ((Boolean) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 4096 that come back RESULT_OK reload the feed; a cancelled
        // screen leaves the list as it is.
        if (requestCode == 4096 && resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    override fun scrollToTop() {
        binding.recycler.scrollToPosition(0)
    }

    /**
     * Resets to the first page, 20 posts per request.
     */
    override fun onRefresh() {
        page = 1
        mViewModel.getHomePosts(page, pageSize)
    }

    var page = 1
    private val pageSize = 20
    /**
     * Prefix increment, so with page 1 loaded this requests page 2 and stores 2.
     */
    private fun onLoadMore() {
        mViewModel.getHomePosts(++page, pageSize)
    }

    override fun providerVMClass(): Class<HomePostsViewModel> {
        return HomePostsViewModel::class.java
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * The two strings go into arguments and are read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomePostsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
