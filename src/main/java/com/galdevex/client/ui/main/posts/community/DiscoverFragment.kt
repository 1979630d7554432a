/*
 * Shows a pageable list of community posts filtered by keyword and sort order, loaded through
 * MainPostsViewModel and rendered by DiscoverAdapter. The refresh and load-more callbacks move the
 * page counter and call loadData, and the list observer replaces the data on page 1 or appends it
 * on later pages. Like, follow and vote taps go to the view model, and their observers toggle row
 * state in place. Like and follow changes are also published under a per-instance request key
 * through the host activity's FragmentResultController, and the listener registered in onCreate
 * applies results received under that key. A post published while the list is still empty is held
 * until page 1 arrives.
 */
package com.galdevex.client.ui.main.posts.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.databinding.FragmentDiscoverBinding
import com.galdevex.client.ui.main.posts.MainPostsFragment
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.client.utils.FragmentResultController
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.MainPostsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.Serializable

/**
 * newInstance stores the sort string under this key and the keyword under ARG_PARAM2, even though
 * it takes the keyword first.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Both detail screens and the user home page are started with this code, so onActivityResult
 * reacts to any of them finishing with RESULT_OK.
 */
private const val REQUEST_CODE = 5

class DiscoverFragment : BaseVMFragment<MainPostsViewModel>(R.layout.fragment_discover),
    OnRefreshListener, OnLoadMoreListener,PostsSearchItf{


    companion object {
        @JvmStatic
        fun newInstance(keyword: String?,sortStr:String?) =
            DiscoverFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, sortStr)
                    putString(ARG_PARAM2, keyword)
                }
            }
    }

    private val mBinding by FragmentBindingDelegate(FragmentDiscoverBinding::class.java)

    private var sortStr: String? = null
    private var keyword: String? = null

    /**
     * Lazy, so the callbacks capture the fragment only after it exists; vote requests are sent
     * only for a logged-in user while no other vote is in flight.
     */
    private val mAdapter: DiscoverAdapter by lazy {
        DiscoverAdapter(null, object : DiscoverAdapter.Callbacks {
            override fun itemClick(item: PostsItem?) {
                item?.apply {
                    goPostDetails(id)
                }
            }

            override fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (success: Boolean) -> Unit) {

                if (ClientApplication.instant.checkLogin(requireContext()) && !voting) {
                    mViewModel.addVote(item, appViewModel.getUserId(), item?.id, voteId)
                    // The callback is kept only when a request was actually sent, and the vote
                    // observer later reports the outcome through it; a newer vote replaces an
                    // older one.
                    this@DiscoverFragment.doVoteResult = doVoteResult
                }
            }
        })
    }

    /**
     * Always 0 here; it is passed to getDiaryList as the list type.
     */
    private var type = 0

    /**
     * Starts at 1, reset by onRefresh and incremented by onLoadMore before each request.
     */
    var page = 1

    val appViewModel: AppViewModel by lazy {

        // Built from the application-wide store, so user info and newly published posts are shared
        // with other screens.
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sortStr = it.getString(ARG_PARAM1)
            keyword = it.getString(ARG_PARAM2)
        }
        // Results may carry "user_id" (flip follow state of every row by that user) and/or "id"
        // (flip like state of the first matching row).
        findFragmentResultController()?.setFragmentResultListener(fragmentResultListenerRequestKey, this) { _, bundle ->
            val id = bundle.getString("id")
            // The user_id loop touches every row by that author, while the id loop stops at the
            // first match, because one post appears once but an author can have many rows.
            val userId = bundle.getString("user_id")
            if (!userId.isNullOrBlank()) {
                for ((index, postsItem) in mAdapter.data.withIndex()) {
                    if (postsItem.userId == userId) {
                        postsItem.toggleFocus()
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
            if (!id.isNullOrBlank()) {
                mAdapter.data.forEachIndexed { index, postsItem ->
                    if (postsItem.id == id.toInt()) {
                        postsItem.togglePraise()
                        mAdapter.notifyItemChanged(index)
                        // Leaves the whole listener, so the user_id branch above has already run
                        // by this point.
                        return@setFragmentResultListener
                    }
                }
            }
        }
    }

    /**
     * Returns null when the host activity does not implement the controller interface, and every
     * publish or listen call is then skipped.
     */
    private fun findFragmentResultController() = (requireActivity() as? FragmentResultController.FragmentResultControllerItf)?.getFragmentResultController()

    override fun initView() {
        mBinding.refresh.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener(this@DiscoverFragment)
            setOnLoadMoreListener(this@DiscoverFragment)
        }
        setupList()
    }

    /**
     * Page 1 tells the list observer to replace the adapter data instead of appending; the badge
     * refresh runs only for a logged-in user inside MainPostsFragment.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
        if (ClientApplication.instant.isLogin()) {
            parentFragment.run {
                if (this is MainPostsFragment) {
                    getBadge()
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++page
        loadData()
    }

    fun loadData() {
        // Sends the current page, keyword and sort string; the page number comes back to the
        // observer's onSuccess so it can choose between replacing and appending.
        mViewModel.getDiaryList(appViewModel.getUserId(), type, page, keyword, null, sortStr)
    }

    fun setupList() {
        mBinding.recycler.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            // Change animations are turned off just below so the frequent notifyItemChanged calls
            // for like and follow toggles redraw rows without a cross-fade.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        }
        mAdapter.userId = appViewModel.getUserId()
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
    }

    override fun setSearch(keywords: String?) {
        // isFirst lets the first call load even when the keyword is unchanged, for example null on
        // both sides when initData runs. Later calls with the same keyword do nothing.
        if (keyword != keywords || isFirst) {
            keyword = keywords
            // Clears the old rows at once so results for the previous keyword are not shown while
            // the new page 1 loads.
            mAdapter.setNewData(null)
            onRefresh(mBinding.refresh)
            isFirst = false
        }

    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.ll_like -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        // The row position is passed along and comes back as msg in the like
                        // observer, which uses it to find the row to toggle.
                        mViewModel.addPraise(mAdapter.getItem(position)?.id.toString(), appViewModel.getUserId(), position, 1)
                    }
                }

                R.id.tv_focus -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        mViewModel.focus(appViewModel.getUserId(), mAdapter.getItem(position)?.userId)
                    }
                }

                R.id.cl_root -> {
                    mAdapter.getItem(position)?.run {
                        // Anonymous posts open the post detail, so the author's home page is never
                        // opened from them.
                        if (isAnonym()) {
                            goPostDetails(id)
                        } else {
                            val intent = Intent(requireActivity(),UserHomePageActivity::class.java)
                            intent.putExtra("user_id", userId)
                            startActivityForResult(intent,REQUEST_CODE)
                        }
                    }
                }

                R.id.ll_tv_label -> {
                    val intent = Intent(requireActivity(),TopicDetailActivity::class.java)
                    // Passes the topic id as a Serializable extra, so a null topicId is put as a
                    // null extra.
                    intent.putExtra("id",mAdapter.getItem(position)?.topicId as Serializable?)
                    startActivity(intent)
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.apply {
                goPostDetails(id)
            }
        }

    }

    private fun goPostDetails(id: Int) {
        val intent = Intent(requireActivity(), PostDetailActivity::class.java)
        intent.putExtra("id",id)
        startActivityForResult(intent, REQUEST_CODE)
    }

    // A new post that arrives while the list is empty waits here until the first page is loaded
    private var myPublishItem: PostsItem? = null

    override fun startObserve() {

        appViewModel.userInfoLiveData.observe(this) {
            it?.apply {
                // The adapter keeps the user id and every row is rebound when it changes, because
                // rows can look different for the current user.
                if (userId != mAdapter.userId) {
                    mAdapter.userId = userId
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        appViewModel.newPostLiveData.observe(this) {
            if (it != null) {
                // With no rows yet, the post is held in myPublishItem and inserted by the list
                // observer when page 1 arrives, so the page-1 reset does not drop it.
                if (mAdapter.data.size == 0) {
                    myPublishItem = it
                } else {
                    mAdapter.addData(0, it)
                    (mBinding.recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
                // Clearing the value keeps the same post from being handled twice; the resulting
                // null emission is ignored by the check above.
                appViewModel.newPostLiveData.value = null
            }
        }

        mViewModel.diaryListLiveDate.observe(this, object : BasePageObserver<PostsItem> {

            override val refreshView: SmartRefreshLayout get() = mBinding.refresh


            override fun onSuccess(t: List<PostsItem>?, msg: String?, page: Int) {
                val newPostItem = myPublishItem
                // A null page-1 result still shows a held post as the only row. Otherwise the
                // adapter is left unchanged.
                if (t == null) {
                    if (page == 1 && newPostItem != null) {
                        mAdapter.setNewData(mutableListOf(newPostItem))
                        myPublishItem = null
                    }
                } else {
                    // Example: a new post is held and page 1 returns 10 items; the post is put at
                    // index 0 and the adapter gets 11 rows.
                    if (page == 1) {
                        if (newPostItem != null) {
                            (t as MutableList<PostsItem>).add(0, newPostItem)
                            myPublishItem = null
                        }
                        mAdapter.setNewData(t)
                    } else {
                        mAdapter.addData(t)
                    }
                }
            }

            override fun onError(t: List<PostsItem>?, msg: String?) {
                // Steps back the counter raised by onLoadMore, so the next load-more asks for the
                // same page again; at page 1 it stays unchanged.
                if (page > 1) page--
                showToast(msg)
            }

        })

        mViewModel.focusLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onSuccess(t: Int?, msg: String?) {
                showToast(if (t == 1) "关注成功" else "取消关注")
                // msg holds the user id that was followed or unfollowed, and every row by that
                // user is toggled.
                mAdapter.data.forEachIndexed { index, postsItem ->
                    if (postsItem.userId == msg) {
                        postsItem.toggleFocus()
                        mAdapter.notifyItemChanged(index)
                    }
                }
                // Publishes the change so a listener registered for this key, such as the one in
                // onCreate, updates its rows the same way.
                findFragmentResultController()?.setFragmentResult(fragmentResultListenerRequestKey, Bundle().apply {
                    putString("user_id",msg)
                })
            }

            override fun onLoading() {
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }
        })


        mViewModel.likeLiveData.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
            }

            override fun onSuccess(t: Int?, msg: String?) {
                showToast(if (t == 1) "取消点赞" else "点赞成功")
                // msg is the adapter position sent by addPraise. The row is toggled, and its post
                // id is published so listeners can toggle the matching post.
                msg?.toInt()?.run {
                    mAdapter.getItem(this)?.togglePraise()
                    mAdapter.notifyItemChanged(this)

                    findFragmentResultController()?.setFragmentResult(fragmentResultListenerRequestKey,
                        Bundle().apply {
                            putString("id", mAdapter.getItem(this@run)?.id?.toString())
                        })
                }
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }
        })

        mViewModel.voteLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                // Set while a vote request is loading, so onVote ignores further taps until
                // success or error clears it.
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

        // Only the stored keyword changes here and nothing reloads; a later setSearch with this
        // same keyword is then a no-op.
        mViewModel.keywordLiveData.observe(this) {
            keyword = it
        }
    }
    /**
     * Declared after startObserve but read by setSearch; it is cleared after the first search so
     * later calls need a changed keyword.
     */
    private var isFirst = true

    override fun initData() {
        setSearch(keyword)
    }

    private var doVoteResult: ((Boolean) -> Unit)? = null

    private var voting = false

    /**
     * Made from the class name and the time at first access, then fixed for this instance.
     * onCreate reads it first, so the listener and later publishes share one key.
     */
    private val fragmentResultListenerRequestKey by lazy {  javaClass.name + System.currentTimeMillis()}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK return from a screen opened with REQUEST_CODE asks the refresh layout to
        // refresh the list.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mBinding.refresh.autoRefresh()
        }
    }

    /**
     * Tells the base class which view model class backs mViewModel.
     */
    override fun providerVMClass(): Class<MainPostsViewModel>? = MainPostsViewModel::class.java

}
