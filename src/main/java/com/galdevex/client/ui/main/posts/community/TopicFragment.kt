/*
 * Shows a paged list of topic posts under a header of hot topics, filtered by a search keyword.
 * setSearch or initData resets to page 1 through onRefresh, and loadData asks MainPostsViewModel
 * for one page of topics plus the hot-topic list. Observers in startObserve then write the results
 * into TopicAdapter or rebuild the header rows. Like, collect and vote requests also go through
 * the view model, and their observers flip the item's state and redraw its row. page, voting and
 * doVoteResult are fields shared by the click handlers and those observers.
 */
package com.galdevex.client.ui.main.posts.community

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.triggerDelay
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.TopicInfo
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.databinding.FragmentTopicBinding
import com.galdevex.client.databinding.ItemTopicHeaderBinding
import com.galdevex.client.databinding.ItemTopicTextViewBinding
import com.galdevex.client.ui.main.posts.MainPostsFragment
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.topic.TopicActivity
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.MainPostsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TopicFragment
    : BaseVMFragment<MainPostsViewModel>(R.layout.fragment_topic), OnRefreshListener, OnLoadMoreListener, PostsSearchItf {

    private val mBinding by FragmentBindingDelegate(FragmentTopicBinding::class.java)

    // Holds the callback from the most recent onVote call so the voteLiveData observer can report
    // the outcome to it. A later vote replaces it, so only the last stored callback is invoked.
    var doVoteResult: ((isSuccess: Boolean) -> Unit)? = null
    // Assigned only in initView, so initListener and addTopicView depend on initView having run
    // first. It is installed as the adapter header, which puts every data row one adapter position
    // after its data index.
    lateinit var headerView: ItemTopicHeaderBinding
    var keyword: String? = null

    private var param1: String? = null

    private val mAdapter: TopicAdapter by lazy {
        TopicAdapter(object : TopicAdapter.Callbacks {

            override fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (isSuccess: Boolean) -> Unit) {
                // A vote is sent only when the user is logged in and no vote is in flight. The
                // vote observer sets voting to true in onLoading and back to false on success or
                // error.
                if (ClientApplication.instant.checkLogin(requireContext()) && !voting) {
                    mViewModel.addVote(item, appViewModel.getUserId(), item?.id, voteId)
                    this@TopicFragment.doVoteResult = doVoteResult
                }
            }

            override fun itemClick(item: PostsItem?) {
                item?.let { goPostDetails(it.id) }
            }
        })
    }

    // Obtained from a ViewModelProvider owned by the application object rather than by this
    // fragment, so it is not tied to this fragment's lifecycle.
    internal val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: String?) =
            TopicFragment().apply {
                // newInstance stores param1 in the argument bundle under ARG_PARAM1, and onCreate
                // reads it back from there.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    // Page numbers start at 1, and page 1 replaces the list contents. onLoadMore increments page
    // before it requests, and the topic observer's onError decrements it again, but never below 1.
    var page = 1
    var voting: Boolean = false
    // Forces the first setSearch call to load even when the keyword is unchanged, for example null
    // to null on the first initData.
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun initView() {
        with(mBinding.recycler) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        headerView = ItemTopicHeaderBinding.inflate(layoutInflater, null, false)
        mAdapter.setHeaderView(headerView.root)

        with(mBinding.refresh) {
            // Pull-to-refresh and load-more start out disabled here, although this fragment is
            // still registered as both listeners. Loading begins through setSearch.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener(this@TopicFragment)
            setOnLoadMoreListener(this@TopicFragment)
        }

    }

    // Both requests use the same keyword. The hot-topic request takes no page number, so it is
    // sent again on every load-more as well.
    fun loadData() {
        mViewModel.getTopicList(appViewModel.getUserId(), page, keyword)
        mViewModel.hotTopicList(appViewModel.getUserId(), keyword)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
        // The badge refresh casts parentFragment to MainPostsFragment, so a logged-in refresh
        // assumes the fragment is hosted inside one.
        if (ClientApplication.instant.isLogin()) (parentFragment as MainPostsFragment).getBadge()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun setSearch(keywords: String?) {
        if (keyword != keywords || isFirst) {
            keyword = keywords
            // Clears the previous keyword's rows before the page-1 request, so old results are not
            // shown under the new search.
            mAdapter.setNewData(null)
            onRefresh(mBinding.refresh)
            isFirst = false
        }
    }

    override fun initListener() {
        with(headerView.tvMore) {
            triggerDelay = 500
            clickWithTrigger {
                with(Intent(requireActivity(), TopicActivity::class.java)) {
                    putExtra("topic_type", 0)
                    startActivity(this)
                }
            }
        }

        // A tap on a row opens the post held in that item's diary, if it has one.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.diary?.let { goPostDetails(it.id) }
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Tapping the topic label or the row root opens topic detail for the item's own
                // id, not its diary id.
                R.id.tv_topic, R.id.cl_root -> {
                    with(Intent(requireActivity(), TopicDetailActivity::class.java)) {
                        putExtra("id", mAdapter.getItem(position)?.id)
                        startActivity(this)
                    }
                }
                R.id.ll_like -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        val id = mAdapter.getItem(position)?.diary?.id
                        // Sends the data index as the position. The like observer reads it back
                        // from msg and adds 1 to skip the header.
                        mViewModel.addPraise(id.toString(), appViewModel.getUserId(), position, 1)
                    }
                }
                R.id.tv_collect -> {
                    if (ClientApplication.instant.checkLogin(requireContext())) {
                        val id = mAdapter.getItem(position)?.id
                        mViewModel.addCollect(id.toString(), appViewModel.getUserId(), "3", position)
                    }
                }
            }
        }
    }

    internal fun goPostDetails(id: Int) {
        with(Intent(requireActivity(), PostDetailActivity::class.java)) {
            putExtra("id", id)
            startActivity(this)
        }
    }

    override fun startObserve() {
        mViewModel.topicListLiveDate.observe(this, object : BasePageObserver<TopicInfo> {
            override val refreshView: SmartRefreshLayout
                get() = mBinding.refresh

            // This page parameter is the page the result belongs to, not the field. An empty page
            // 1 clears the list, while an empty later page leaves the loaded rows in place.
            override fun onSuccess(datas: List<TopicInfo>?, msg: String?, page: Int) {
                if (datas.isNullOrEmpty()) {
                    if (page == 1) mAdapter.setNewData(null)
                    return
                }
                // For example, with page 2 loaded and 10 rows already shown, the new rows are
                // appended after them.
                if (page == 1) mAdapter.setNewData(datas)
                else mAdapter.addData(datas)
            }

            override fun onError(t: List<TopicInfo>?, msg: String?) {
                if (page > 1) page--
            }

        })

        mViewModel.hotTopicListLiveData.observe(this, object : BasePageObserver<TopicItem> {
            override val refreshView: SmartRefreshLayout
                get() = mBinding.refresh

            override fun onSuccess(datas: List<TopicItem>?, msg: String?, page: Int) {
                datas?.let {
                    // An empty hot-topic result keeps the header rows from the previous load,
                    // because addTopicView is not called.
                    if (it.isEmpty()) return@onSuccess
                    addTopicView(headerView.llLayout, datas)
                }
            }

            override fun onError(t: List<TopicItem>?, msg: String?) {}
        })

        mViewModel.likeLiveData.observe(this@TopicFragment, object : BaseObserver<Int> {

            override fun onLoading() {
            }

            override fun onSuccess(t: Int?, msg: String?) {
                // t equal to 1 means the like was removed. msg carries the row's data index as
                // text, so "0" redraws adapter position 1.
                showToast(if (t == 1) "取消点赞" else "点赞成功")
                msg?.let {
                    val position = it.toInt()
                    mAdapter.getItem(position)?.let {
                        it.diary?.togglePraise()
                    }
                    // +1 skips the header view
                    mAdapter.notifyItemChanged(position + 1)
                }
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }
        })

        mViewModel.collectLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onSuccess(t: Int?, msg: String?) {
                hideLoading()
                // t equal to 1 means the item was removed from the collection. As with likes, msg
                // carries the data index, and the header offset is added before redrawing.
                t?.let {
                    showToast(if (it == 1) "取消收藏" else "收藏成功")
                }
                msg?.let {
                    val position = it.toInt()
                    mAdapter.getItem(position)?.toggleCollect()
                    // +1 skips the header view
                    mAdapter.notifyItemChanged(position + 1)
                }
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {

            }
        })

        mViewModel.voteLiveData.observe(this, object : BaseObserver<Any> {

            override fun onSuccess(t: Any?, msg: String?) {
                // voting is cleared before the stored callback runs, so that callback can start
                // another vote.
                voting = false
                doVoteResult?.invoke(true)
                showToast("投票成功")
            }

            override fun onError(t: Any?, msg: String?) {
                voting = false
                doVoteResult?.invoke(false)
                showToast(msg)
            }

            override fun onLoading() {
                voting = true
            }
        })
    }

    override fun initData() {
        // Runs through setSearch, so the isFirst flag makes sure the first page loads even if no
        // keyword was set.
        setSearch(keyword)
    }

    // Rebuilds the header's hot-topic rows from scratch, one row per topic, each opening topic
    // detail for its id. Only indices 0, 1 and 2 get a rank badge image; any later rows keep the
    // layout's default image.
    private fun addTopicView(view: LinearLayoutCompat, datas: List<TopicItem>?) {
        view.removeAllViews()
        datas?.forEachIndexed { index, topic ->
            ItemTopicTextViewBinding.inflate(layoutInflater, view, false).apply {
                tvTopic.text = topic.topicName
                root.triggerDelay = 500
                root.clickWithTrigger {
                    with(Intent(requireActivity(), TopicDetailActivity::class.java)) {
                        putExtra("id", topic.id)
                        startActivity(this)
                    }
                }
                when (index) {
                    0 -> ivRankNumber.setImageResource(R.drawable.ic_topic_hot_1)
                    1 -> ivRankNumber.setImageResource(R.drawable.ic_topic_hot_2)
                    2 -> ivRankNumber.setImageResource(R.drawable.ic_topic_hot_3)
                }
                view.addView(root)
            }
        }
    }

    // Tells BaseVMFragment which view model class to supply as mViewModel.
    override fun providerVMClass() = MainPostsViewModel::class.java

}
