/*
 * Shows a paged list of users from a FocusViewModel with pull-to-refresh and load-more, and lets
 * each row toggle its follow state or open that user's home page. Subclasses only choose the row
 * type and the view model class. initView wires the refresh listeners to getData, initData starts
 * the first load, and startObserve routes two streams: page results into the adapter, and follow
 * results back to the row tapped last. The page counter and actionPosition are the state shared
 * between the listeners and the observers.
 */
package com.galdevex.client.ui.main.posts.focus

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.setCompoundDrawables
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.FragmentCommunityFocusBinding
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.FocusViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * VM must page the same T that the adapter shows, so rows from focusListLiveData can be set into
 * the adapter directly.
 */
abstract class CommunityFocusFragment<T : CommunityFocusFragment.FocusItf, VM : FocusViewModel<T>> :
    BaseVMFragment<VM>(R.layout.fragment_community_focus) {

    /**
     * Scoped to the application's ViewModel store rather than this fragment; it supplies the user
     * id sent with every list and follow request.
     */
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    private val mBinding: FragmentCommunityFocusBinding by FragmentBindingDelegate(FragmentCommunityFocusBinding::class.java)
    private lateinit var mAdapter: BaseQuickAdapter<FocusItf, BaseViewHolder>
    private var type: Int = 0
    /**
     * Page counter that starts at 1; refresh resets it to 1 and load-more raises it before the
     * request is sent.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * Row of the latest follow-button tap; the follow result toggles whichever row this holds when
     * the result arrives.
     */
    private var actionPosition = 0

    override fun initView() {
        mBinding.refresh.setOnRefreshListener {
            page = 1
            // 下拉刷新
            mViewModel.getData(appViewModel.getUserId(), page, pageSize)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // Incremented before the request, so from page 2 the next load-more asks for page 3.
            page++
            // 上拉加载
            mViewModel.getData(appViewModel.getUserId(), page, pageSize)
        }
        setupList()
    }

    override fun initData() {
        // autoRefresh fires the refresh listener above, so the first load also goes through the
        // page = 1 path.
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.focusListLiveData.observe(this, object : BasePageObserver<T> {
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

            // This page is the one reported with the result, not the fragment's counter. An empty
            // first page clears the list and shows the empty view, while an empty later page
            // leaves the list unchanged.
            override fun onSuccess(data: List<T>?, msg: String?, page: Int) {
                if (data.isNullOrEmpty()) {
                    if (page == 1) mAdapter.setNewData(null)
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(data)
                    } else {
                        mAdapter.addData(data)
                    }
                }
            }

            override fun onError(data: List<T>?, msg: String?) {
                // A failed load-more gives its page back so the next pull requests it again.
                if (this@CommunityFocusFragment.page > 1) this@CommunityFocusFragment.page--
                showToast(msg)
            }
        })
        return mViewModel.focusLiveDate.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
                // 更新数据
                mAdapter.getItem(actionPosition)?.toggleFollowState()
                mAdapter.notifyItemChanged(actionPosition)
            }

            override fun onError(data: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    private class FocusAdapter :
        BaseQuickAdapter<FocusItf, BaseViewHolder>(R.layout.item_focus_layout) {

        override fun convert(helper: BaseViewHolder, focus: FocusItf?) {
            if (focus != null) {
                // Only tv_focus is registered for child clicks, so a tap on it goes to the follow
                // handler and a tap elsewhere on the row opens the user page.
                helper.addOnClickListener(R.id.tv_focus)
                    .setText(R.id.tv_name, focus.getNickName())
                    .setText(R.id.tv_works, focus.getDesc())
                    .setImageResource(
                        R.id.tv_focus,
                        if (focus.getFollowState()) R.drawable.ic_community_focus_s else R.drawable.ic_community_focus_n
                    )
                val mTv = helper.getView<TextView>(R.id.tv_name)
                if (focus.isTalent()) {
                    mTv.setCompoundDrawables(R.drawable.ic_logo_community_expert, 2)
                } else {
                    mTv.setCompoundDrawables(0, -1)
                }
                GlideHelper.loadPortrait(
                    focus.getPortrait(),
                    helper.getView<ImageView>(R.id.siv_header)
                )
            }
        }
    }

    fun setupList() {
        mAdapter = FocusAdapter()
        mBinding.recycler.setHasFixedSize(false)
        mBinding.recycler.adapter = mAdapter
        mBinding.recycler.layoutManager =
            LinearLayoutManager(mBinding.recycler.context, RecyclerView.VERTICAL, false)
        (mBinding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Shown whenever the adapter holds no rows, for example after setNewData(null) on an empty
        // first page.
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            actionPosition = position
            // The row's user id is sent even when it is null.
            mViewModel.focus(appViewModel.getUserId(), mAdapter.getItem(position)?.getUserId())
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    requireActivity(),
                    UserHomePageActivity::class.java
                ).apply { putExtra("user_id", mAdapter.getItem(position)?.getUserId())
                })
        }
    }

    /**
     * A row type must be able to flip its own follow state, because the follow observer updates
     * the row in place through toggleFollowState.
     */
    interface FocusItf {
        fun getUserId(): String?

        fun getNickName(): String?

        fun getPortrait(): String?

        fun getDesc(): String

        fun isTalent(): Boolean

        fun getFollowState(): Boolean

        fun toggleFollowState()
    }
}
