/*
 * Shows a paged list of posts in a SmartRefreshLayout, loading pages through MainPostsViewModel
 * and rendering them with DiscoverAdapter. Loading starts in initData through setSearch, which
 * resets to page 1; load-more advances the page, and the page observer either replaces or appends
 * items, stepping the page back on error. Item clicks open post, user or topic screens. Follow,
 * like and vote requests go through the view model, and their observers toggle the affected items
 * in place. Follow and like results are published, and also listened for, under a per-instance key
 * through the host activity's FragmentResultController.
 */
package com.galdevex.client.ui.main.posts.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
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
import com.galdevex.client.databinding.FragmentFocusBinding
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

class FocusFragment : BaseVMFragment<MainPostsViewModel>(R.layout.fragment_focus), OnRefreshListener,
    OnLoadMoreListener, PostsSearchItf {
    private val mBinding by FragmentBindingDelegate(FragmentFocusBinding::class.java)

    /**
     * onVote is ignored while a vote is in flight; otherwise the adapter's callback is stored so
     * the vote observer can report the outcome to the item.
     */
    private val mAdapter by lazy { DiscoverAdapter(null, object : DiscoverAdapter.Callbacks {
        override fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (Boolean) -> Unit) {
            if (!voting) {
                mViewModel.addVote(item, appViewModel.getUserId(), item?.id, voteId)
                this@FocusFragment.doVoteResult = doVoteResult
            }
        }

        override fun itemClick(item: PostsItem?) {
            item?.apply {
                goPostDetails(id)
            }
        }
    }) }
    /**
     * The view model is scoped to the application object, so user info is shared beyond this
     * fragment.
     */
    val appViewModel by lazy {
        ClientApplication.instant.run {
            ViewModelProvider(this).get(AppViewModel::class.java)
        }
    }
    /**
     * The page is 1-based: onRefresh resets it, onLoadMore advances it before requesting, and a
     * failed load above page 1 steps it back.
     */
    var page = 1
    /**
     * This is never reassigned here, so every focus list request sends 1.
     */
    private var type: Int = 1
    private var param2: String? = null
    var keyword: String? = null
    private var isFirst: Boolean = true
    /**
     * This returns null unless the host activity implements the controller interface, and every
     * publish or listen call then does nothing through the safe call.
     */
    private fun findFragmentResultController(): FragmentResultController? {
        return if (requireActivity() is FragmentResultController.FragmentResultControllerItf) (requireActivity() as FragmentResultController.FragmentResultControllerItf).getFragmentResultController() else null
    }

    /**
     * The key is the class name plus the time of first access, fixed afterwards by lazy, so
     * publishing and listening use the same key.
     */
    private val fragmentResultListenerRequestKey by lazy { "${javaClass.name}${System.currentTimeMillis()}" }


    var doVoteResult: ((Boolean) -> Unit)? = null
    var voting = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param2 = it.getString(ARG_PARAM2)
        }

        // Sync focus / praise state changed on other pages
        findFragmentResultController()?.setFragmentResultListener(
            fragmentResultListenerRequestKey,
            this
        ) { s, result ->
            result.getString("user_id")?.apply {
                // Blank ids are skipped. Otherwise every loaded post by that user has its follow
                // state flipped.
                if (isNotBlank()) {
                    // Every post by this user is toggled, not just the first.
                    for ((index, item) in mAdapter.data.withIndex()) {
                        if (item.userId == this) {
                            item.toggleFocus()
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }

            result.getString("id")?.apply {
                // Only the first post whose id matches the parsed value is flipped, because the
                // loop breaks after it.
                if (isNotBlank()) {
                    for ((index, item) in mAdapter.data.withIndex()) {
                        if (item.id == toInt()) {
                            item.togglePraise()
                            mAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        mBinding.refresh.apply {
            // Pull gestures are off, so loads are started only from code such as setSearch and
            // onLoadMore.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener(this@FocusFragment)
            setOnLoadMoreListener(this@FocusFragment)
        }


        setupList()
    }
    /**
     * Any new keyword always reloads from the first page, replacing the current list.
     */
    override fun setSearch(keywords: String?) {
        keyword = keywords
        onRefresh(mBinding.refresh)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    fun loadData() {
        mViewModel.getFocusList(appViewModel.getUserId(),type, page, keyword)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: if page 3 fails, onError sets page back to 2, so the next load-more asks for
        // page 3 again.
        page++
        loadData()
    }


    fun setupList() {
        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // With change animations off, the notifyItemChanged calls made after a toggle redraw
            // the row without a cross-fade.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The adapter's user id starts as the current user and is kept current by the
            // userInfoLiveData observer.
            mAdapter.userId = appViewModel.getUserId()
            mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
        }

    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.cl_root -> {
                    val item = mAdapter.getItem(position)
                    item?.apply {
                        // Anonymous posts open the post detail instead of a user home page.
                        if (this.isAnonym()) {
                            goPostDetails(item.id)
                        } else {
                            val intent = Intent(requireActivity(), UserHomePageActivity::class.java)
                            intent.putExtra("user_id", item.userId)
                            // Returning with RESULT_OK under REQUEST_CODE triggers autoRefresh.
                            startActivityForResult(intent, REQUEST_CODE)
                        }
                    }
                }
                R.id.ll_tv_label -> {
                    val intent = Intent(requireActivity(), TopicDetailActivity::class.java)
                    intent.putExtra("id", mAdapter.getItem(position)?.topicId)
                    startActivity(intent)
                }
                R.id.ll_like -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        // The adapter position is passed so that the like observer can find the
                        // item again, since it reads the position back from msg.
                        mViewModel.addPraise("${mAdapter.getItem(position)?.id}", appViewModel.getUserId(), position, 1)
                    }
                }
                R.id.tv_focus -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        // The follow observer later matches items by the user id that comes back
                        // in msg.
                        mViewModel.focus(appViewModel.getUserId(), mAdapter.getItem(position)?.userId)
                    }
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.apply {
                goPostDetails(id)
            }
        }
    }

    fun goPostDetails(id: Int) {
        val intent = Intent(requireActivity(), PostDetailActivity::class.java)
        intent.putExtra("id", id)
        // Both post and user screens share REQUEST_CODE, so returning from either with RESULT_OK
        // refreshes the list.
        startActivityForResult(intent, REQUEST_CODE)
    }
    override fun startObserve() {
        appViewModel.userInfoLiveData.observe(this, Observer {
            it?.apply {
                // The whole list is redrawn only when the logged-in user actually changes.
                if (userId != mAdapter.userId) {
                    mAdapter.userId = userId
                    mAdapter.notifyDataSetChanged()
                }
            }
        })
        mViewModel.focusListLiveData.observe(this, object : BasePageObserver<PostsItem> {
            override val refreshView: SmartRefreshLayout get() = mBinding.refresh

            // Example: an empty result for page 1 clears the list and shows the empty view, while
            // an empty page 4 leaves the loaded items untouched.
            override fun onSuccess(t: List<PostsItem>?, msg: String?, page: Int) {
                if (t.isNullOrEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(null)
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(t)
                    } else {
                        mAdapter.addData(t)
                    }
                }
            }

            override fun onError(t: List<PostsItem>?, msg: String?) {
                if (this@FocusFragment.page > 1) {
                    this@FocusFragment.page--
                }
                showToast(msg)
            }
        })
        mViewModel.focusLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
            }

            // Here t == 1 means now followed. msg carries the user id, and every post by that user
            // is flipped before the change is published.
            override fun onSuccess(t: Int?, msg: String?) {
                showToast(if (t == 1) "关注成功" else "取消关注")
                mAdapter.data.forEachIndexed { index, item ->
                    if (item.userId == msg) {
                        item.toggleFocus()
                        mAdapter.notifyItemChanged(index)
                    }
                }
                val bundle = Bundle().apply {
                    putString("user_id", msg)
                }
                findFragmentResultController()?.setFragmentResult(fragmentResultListenerRequestKey, bundle)
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }
        })
        mViewModel.likeLiveData.observe(this, object: BaseObserver<Int> {
            override fun onLoading() {

            }
            override fun onSuccess(t: Int?, msg: String?) {
                // For likes the meaning is reversed: t == 1 means the like was removed.
                showToast(if (t == 1) "取消点赞" else "点赞成功")

                msg?.apply {
                    // msg holds the adapter position sent with addPraise, not a post id.
                    val position =toInt()
                    mAdapter.getItem(position)?.togglePraise()
                    mAdapter.notifyItemChanged(position)
                    // The post id is published as a string, the form the listener reads under
                    // "id".
                    val bundle = Bundle().apply {
                        putString("id", mAdapter.getItem(position)?.id?.toString())
                    }
                    findFragmentResultController()?.setFragmentResult(fragmentResultListenerRequestKey, bundle)
                }
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }
        })

        mViewModel.voteLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                // The flag set while loading blocks new votes in onVote until success or error
                // clears it.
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

        // A new keyword only updates the field. It takes effect on the next load rather than
        // reloading now.
        mViewModel.keywordLiveData.observe(this) {
            keyword = it
        }
    }

    override fun initData() {
        // The first load happens here, through the same reset-to-page-1 path as a search.
        setSearch(keyword)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mBinding.refresh.autoRefresh()
        }
    }
    companion object {
        private const val REQUEST_CODE = 6
        private const val ARG_PARAM2 = "param2"


        @JvmStatic
        fun newInstance(param2: String?) =
            FocusFragment().apply {
                // param2 is stored in the arguments and read back in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun providerVMClass(): Class<MainPostsViewModel> = MainPostsViewModel::class.java
}
