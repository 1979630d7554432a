/*
 * Shows one user's diary posts in a paged list with pull-to-refresh, inside a UserHomePageActivity
 * whose mUserId decides whose posts load. The refresh and load-more listeners set page and call
 * loadData. loadData asks the view model for that page, and the diary observer replaces the list
 * on page 1 or appends later pages. Like and follow taps pass a login check before reaching the
 * view model, and the like result toggles that row in place. initData's autoRefresh fires the
 * refresh listener that initView installs.
 */
package com.galdevex.client.ui.main.posts.user

import android.app.Activity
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
import com.galdevex.client.ui.main.mine.publish.UserDiaryFragment
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.UserHomePageViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UserHomeDiaryFragment : BaseVMFragment<UserHomePageViewModel>(R.layout.fragment_user_home_page) {
    val mBinding: FragmentUserHomePageBinding by FragmentBindingDelegate(FragmentUserHomePageBinding::class.java)
    val appViewModel: AppViewModel by lazy {
        // The provider takes ClientApplication.instant as its owner, so this view model is shared
        // at application scope rather than tied to this fragment.
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    private val mAdapter: UserDiaryFragment.DiaryAdapter by lazy {
        UserDiaryFragment.DiaryAdapter()
    }
    /**
     * Filter list sent with every diary request; it always holds the single value 0.
     */
    private var types = intArrayOf(0)
    /**
     * One-based page number shared by the listeners, loadData and onError.
     */
    var page = 1
    override fun initView() {
        setupList()

        mBinding.refresh.apply {
            setOnRefreshListener {
                // Resetting to 1 makes onSuccess replace the adapter contents instead of
                // appending.
                page = 1
                loadData()
            }
            setOnLoadMoreListener {
                // Incremented before the request. onError rolls it back, so a failed load of page
                // 3 returns it to 2 and the next load-more asks for 3 again.
                page++
                loadData()
            }
        }
    }

    fun loadData() {
        // The cast requires the host activity to be UserHomePageActivity; any other host throws
        // ClassCastException.
        mViewModel.findDiaryPage(
            (activity as UserHomePageActivity).mUserId,
            appViewModel.getUserId(),
            page,
            types,
            ""
        )
    }

    private var voting = false
    private var doVoteResult: ((Boolean) -> Unit)? = null
    fun setupList() {
        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        mAdapter.showModel = false

        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.ll_like -> {
                    if (ClientApplication.instant.checkLogin(requireContext()))
                        // The position is sent along so the like result can find and update the
                        // same row.
                        mViewModel.addPraise(
                            mAdapter.getItem(position)?.id.toString(),
                            appViewModel.getUserId(),
                            position,
                            1
                        )
                }
                R.id.tv_focus -> {
                    if (ClientApplication.instant.checkLogin(requireContext()))
                        mViewModel.focus(
                            appViewModel.getUserId(),
                            mAdapter.getItem(position)?.userId
                        )
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), PostDetailActivity::class.java)
            // The id is null when no item exists at that position.
            intent.putExtra("id", mAdapter.getItem(position)?.id)
            startActivity(intent)
        }
    }

    override fun initData() {
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.diaryListLiveData.observe(this, object : BasePageObserver<PostsItem> {
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

            override fun onSuccess(t: List<PostsItem>?, msg: String?, currentPage: Int) {
                // An empty first page clears the list; an empty later page leaves it unchanged.
                if (t.isNullOrEmpty()) {
                    if (currentPage == 1) {
                        mAdapter.setNewData(null)
                    }
                } else {
                    if (currentPage == 1) {
                        mAdapter.setNewData(t)
                    } else {
                        mAdapter.addData(t)
                    }
                }
            }

            override fun onError(t: List<PostsItem>?, msg: String?) {
                // Undoes the increment from load-more so page matches the data actually shown.
                if (page > 1) page--
                showToast(msg)
            }

        })
        mViewModel.likeLiveData.observe(this, object : BaseObserver<Int> {
            override fun onSuccess(t: Int?, msg: String?) {
                // Marks the host's result OK so the activity that opened it can tell a like
                // changed.
                activity?.setResult(Activity.RESULT_OK)
                // A t of 1 shows the cancel message; any other value shows the success message.
                showToast(if (t == 1) "取消点赞" else "点赞成功")
                // msg carries the adapter position of the praised item
                msg?.toInt()?.let {
                    mAdapter.getItem(it)?.togglePraise()
                    // Redraws only the toggled row, which keeps the scroll position.
                    mAdapter.notifyItemChanged(it)
                }
            }

            override fun onError(t: Int?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {}
        })
        // Both outcomes clear voting and pass true or false to doVoteResult when it is set.
        mViewModel.voteLiveData.observe(this,object :BaseObserver<Any>{
            override fun onLoading() {
                voting = true
            }
            override fun onSuccess(t: Any?, msg: String?) {
                activity?.setResult(Activity.RESULT_OK)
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

    override fun providerVMClass() = UserHomePageViewModel::class.java
}
