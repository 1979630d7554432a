/*
 * Shows one topic, chosen by the ID extra, with a header and a paged list of its posts that an
 * optional keyword filters. A refresh resets page to 1 and requests both the topic header and the
 * first page, while load-more only increments page and requests the list. The LiveData observers
 * in startObserve turn each response into header or adapter updates. Collect, like, follow and
 * vote actions start from the header or the list, go through the view model, and are answered by
 * observers that patch the affected rows in place. A RESULT_OK from a launched user or post screen
 * triggers a new refresh.
 */
package com.galdevex.client.ui.main.posts.topic

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickEnable
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.databinding.ActivityTopicDetailBinding
import com.galdevex.client.ui.main.posts.community.DiscoverAdapter
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.TopicDetailViewModel

/**
 * Shared by the user page and post detail launches, so onActivityResult refreshes after either one
 * returns RESULT_OK.
 */
private const val REQUEST_CODE = 5

/**
 * 话题详情
 */
class TopicDetailActivity : BaseBottomMenuVMActivity<TopicDetailViewModel>() {

    val mBinding by lazy {
        ActivityTopicDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Defaults to 0 when the extra is missing, and is sent as the topic id in the topic, list and
     * collect requests.
     */
    val mId by lazy { intent.getIntExtra(ID, 0) }
    /**
     * Current list page: incremented before a load-more request and rolled back when that request
     * fails.
     */
    private var page: Int = 1
    var mTopicItem: TopicItem? = null
    /**
     * Local copy of the collect count, seeded from the loaded topic and adjusted on each collect
     * response, so the shown count changes without reloading the topic.
     */
    var collectNum: Int = 0

    override fun initView() {
        setImmersionBar(R.color.transparent, false, false)
        setupList()
        mBinding.apply {
            refresh.setOnRefreshListener {
                page = 1
                // The header is reloaded on every refresh but not on load-more.
                mViewModel.findTopicId(appViewModel.getUserId(), mId)
                loadData()
            }
            refresh.setOnLoadMoreListener {
                page++
                loadData()
            }
        }
    }

    /**
     * Reads the page and keyword fields, so callers set those first.
     */
    fun loadData() {
        mViewModel.getDiaryList(appViewModel.getUserId(), 0, page, keyword, mId)
    }

    override fun startObserve() {
        mViewModel.apply {
            topicLiveData.observe(this@TopicDetailActivity, object : BaseObserver<TopicItem> {

                override fun onSuccess(t: TopicItem?, msg: String?) {
                    t?.run {
                        mTopicItem = this
                        mBinding.toolbar.setMidTitle(name)
                        mBinding.tvTitle.text = topicName
                        mBinding.postNum.text = showDiaryText()
                        mBinding.lookNum.text = showHeatText()
                        mBinding.collectNum.text = showCollectText()
                        mBinding.tvCollect.text = isSelect
                        // The qualifier is required because inside run a bare collectNum resolves
                        // to the TopicItem's own property.
                        this@TopicDetailActivity.collectNum = collectNum
                    }
                }

                override fun onLoading() {}

                override fun onError(t: TopicItem?, msg: String?) {}
            })
            diaryListLiveDate.observe(this@TopicDetailActivity, object : BasePageObserver<PostsItem> {

                override val refreshView get() = mBinding.refresh

                override fun onSuccess(t: List<PostsItem>?, msg: String?, page: Int) {
                    // An empty first page clears the list so the empty view shows. An empty later
                    // page leaves the loaded rows untouched.
                    if (t.isNullOrEmpty()) {
                        if (page == 1) {
                            mAdapter.setNewData(null)
                        }
                        return
                    }

                    if (page == 1) {
                        mAdapter.setNewData(t)
                    } else {
                        mAdapter.addData(t)
                    }
                }

                override fun onError(t: List<PostsItem>?, msg: String?) {
                    // Undoing the increment makes the next load-more ask for the same page again;
                    // a failed page 3 sets page back to 2, and the retry requests 3.
                    if (this@TopicDetailActivity.page > 1) this@TopicDetailActivity.page--
                    showToast(msg)
                }
            })

            collectLiveDate.observe(this@TopicDetailActivity, object : BaseObserver<Int> {

                override fun onSuccess(t: Int?, msg: String?) {
                    // Marks the result as changed for the screen that opened this one.
                    setResult(Activity.RESULT_OK)
                    showToast(if (t == 1) "取消收藏" else "收藏成功")
                    mBinding.tvCollect.text = if (t == 1) "收藏" else "已收藏"
                    // collectNum tracks the current count, so with collectNum = 10 a new collect
                    // shows "11收藏" and a cancel shows "9收藏".
                    if (t == 1) this@TopicDetailActivity.collectNum-- else this@TopicDetailActivity.collectNum++
                    mBinding.collectNum.text = "${this@TopicDetailActivity.collectNum}收藏"
                }

                override fun onLoading() {}

                override fun onError(t: Int?, msg: String?) {
                    showToast(msg)
                }
            })
            likeLiveData.observe(this@TopicDetailActivity, object : BaseObserver<Int> {

                override fun onSuccess(t: Int?, msg: String?) {
                    showToast(if (t == 1) "取消点赞" else "点赞成功")
                    msg?.let {
                        // msg is parsed as the adapter position of the liked post.
                        val position = it.toInt()
                        mAdapter.getItem(position)?.run {
                            togglePraise()
                        }
                        mAdapter.notifyItemChanged(position)
                    }
                }

                override fun onLoading() {}

                override fun onError(t: Int?, msg: String?) {
                    showToast(msg)
                }
            })
            focusLiveDate.observe(this@TopicDetailActivity, object : BaseObserver<Int> {

                override fun onSuccess(t: Int?, msg: String?) {
                    showToast(if (t == 1) "关注成功" else "取消关注")
                    // msg is compared with each post's userId, and every matching post in the list
                    // is toggled, so all posts by that user show the same follow state.
                    mAdapter.data.forEachIndexed { index, item ->
                        if ((item as PostsItem).userId == msg) {
                            (item as PostsItem).toggleFocus()
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }

                override fun onLoading() {}

                override fun onError(t: Int?, msg: String?) {
                    showToast(msg)
                }
            })

            voteLiveData.observe(this@TopicDetailActivity, object : BaseObserver<Any> {

                override fun onLoading() {
                    // While voting is true, onVote sends no further vote, until this request
                    // succeeds or fails.
                    voting = true
                }

                override fun onSuccess(t: Any?, msg: String?) {
                    voting = false
                    // Reports the outcome to the callback stored by the latest accepted onVote.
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
    }

    override fun initListener() {
        mBinding.tvCollect.run {
            // Stores 500L under triggerDelayKey for clickEnable to read. Clicks it rejects are
            // dropped before the login check.
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (!it.clickEnable()) return@setOnClickListener
                (it as AppCompatTextView)
                if (!ClientApplication.instant.checkLogin(this@TopicDetailActivity)) return@setOnClickListener
                mViewModel.addCollect(mId.toString(), appViewModel.getUserId(), "3")
            }
        }

        mBinding.ivPublish.run {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (!it.clickEnable()) return@setOnClickListener
                (it as AppCompatImageView)
                if (!ClientApplication.instant.checkLogin(this@TopicDetailActivity)) return@setOnClickListener
                // mTopicItem stays null until the topic header has loaded.
                DialogHelper.openPublishDialog(this@TopicDetailActivity, mTopicItem, 1).show()
            }
        }

        mBinding.searchLayout.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is kept in a field, so later refreshes and load-more pages keep
                // using it until another search replaces it.
                keyword = v.text.toString()
                initData()
                KeyboardUtils.hideSoftInput(this@TopicDetailActivity)
            }
            false
        }
    }

    /**
     * Callback from the adapter's latest accepted onVote. The vote observer calls it with true on
     * success and false on error.
     */
    private var doVoteResult: ((Boolean) -> Unit)? = null
    private var voting: Boolean = false
    fun setupList() {
        // Change animations are switched off so that notifyItemChanged from the like and follow
        // observers redraws a row without a cross-fade.
        mBinding.recycler.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        mAdapter.run {
            isShowTopic = false
            userId = appViewModel.getUserId()
            setEmptyView(R.layout.empty_layout, mBinding.recycler)
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id) {
                    R.id.cl_root -> { //头像昵称布局
                        (adapter.getItem(position) as PostsItem?)?.run {
                            // Anonymous posts open the post detail instead of the author's page.
                            if (!isAnonym()) {
                                val intent = Intent(this@TopicDetailActivity, UserHomePageActivity::class.java)
                                intent.putExtra("user_id", userId)
                                startActivityForResult(intent, REQUEST_CODE)
                            } else {
                                goPostDetails(id)
                            }
                        }
                    }
                    R.id.ll_like -> {
                            if (ClientApplication.instant.checkLogin(this@TopicDetailActivity)){
                                // The row position travels with the request, and the like observer
                                // later reads a position back from msg.
                                mViewModel.addPraise((adapter.getItem(position) as PostsItem?)?.id.toString(), appViewModel.getUserId(), position, 1)
                            } }
                    R.id.tv_focus -> if (ClientApplication.instant.checkLogin(this@TopicDetailActivity)) {
                        mViewModel.focus(
                            appViewModel.getUserId(), (adapter.getItem(position) as PostsItem?)?.userId
                        )
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as PostsItem?)?.run {
                    goPostDetails(id)
                }
            }
        }
    }

    private fun goPostDetails(i: Int) {
        val intent = Intent(this@TopicDetailActivity, PostDetailActivity::class.java)
        intent.putExtra("id", i)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Null until the first search, and read by loadData on every page request.
     */
    private var keyword: String? = null
    /**
     * Created on first use in setupList. Its callbacks route votes through the view model and item
     * taps to post detail.
     */
    private val mAdapter by lazy {
        DiscoverAdapter(null, object : DiscoverAdapter.Callbacks {

            override fun onVote(item: PostsItem?, voteId: String?, doVoteResult: (Boolean) -> Unit) {
                // Skipped when the user is not logged in or an earlier vote is still in flight; in
                // that case this doVoteResult is never stored or called.
                if (ClientApplication.instant.checkLogin(this@TopicDetailActivity) && !voting) {
                    mViewModel.addVote(item, appViewModel.getUserId(), item?.id, voteId)
                    // Stored after the request is sent, and the vote observer calls it once the
                    // request finishes.
                    this@TopicDetailActivity.doVoteResult = doVoteResult
                }
            }

            override fun itemClick(item: PostsItem?) {
                item?.run {
                    goPostDetails(item.id)
                }
            }
        })
    }

    override fun initData() {
        mBinding.refresh.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mBinding.refresh.autoRefresh()
        }
    }

    companion object {
        const val ID = "id"
    }

    override fun providerVMClass(): Class<TopicDetailViewModel> = TopicDetailViewModel::class.java
}
