package com.galdevex.client.ui.activity.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.triggerDelay
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.databinding.FragmentChildActBinding
import com.galdevex.client.ui.activity.PublishActivity
import com.galdevex.client.ui.activity.bid.ActDetailActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.BiddingViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Bundle key for the activity type, written by newInstance and read back in onCreate, so both
 * sides must use this same constant.
 */
private const val ARG_PARAM1 = "param1"

class ChildActFragment : BaseVMFragment<BiddingViewModel>(R.layout.fragment_child_act) {

    val mBinding: FragmentChildActBinding by FragmentBindingDelegate(
        FragmentChildActBinding::class.java
    )

    /**
     * Obtained from a provider bound to the application object, so the user id comes from a view
     * model shared across screens, not one scoped to this fragment.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(
            ClientApplication.instant
        ).get(AppViewModel::class.java)
    }
    /**
     * Assigned in setupList according to type, so it must not be touched before initView has run.
     */
    lateinit var mAdapter: BaseQuickAdapter<ActivityInfo, BaseViewHolder>
    private var type: Int? = null
    /**
     * Page of the history list last requested, starting at 1; refresh resets it, load-more raises
     * it and a failed request lowers it again.
     */
    var page = 1

    override fun providerVMClass() = BiddingViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent, so a bundle without the key behaves as type
            // 0.
            type = it.getInt(ARG_PARAM1)
        }
    }


    override fun initView() {
        mBinding.refresh.apply {
            // Pull-to-refresh always restarts from page 1; the result handler then replaces the
            // adapter's data instead of appending.
            setOnRefreshListener {
                page = 1
                mViewModel.getActivityHistory(appViewModel.getUserId(), type, page)
            }
            // Example: with pages 1 and 2 loaded, page becomes 3 here; if that request fails,
            // onError sets it back to 2, so the next load-more asks for 3 again.
            setOnLoadMoreListener {
                page++
                mViewModel.getActivityHistory(appViewModel.getUserId(), type, page)
            }
        }
        setupList()
    }

    override fun initListener() {
        mBinding.confirm.triggerDelay = 500
        mBinding.confirm.clickWithTrigger {
            // No extras are put on this intent, which opens the publish screen for a new entry
            // rather than the modify mode used by the type 0 list.
            startActivityForResult(
                Intent(requireActivity(), PublishActivity::class.java).apply {
                },
                REQUEST_CODE
            )
        }
    }


    override fun initData() {
        // autoRefresh fires the refresh listener set in initView, so the first load takes the same
        // page 1 path as a manual pull.
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.historyLiveData.observe(this, object : BasePageObserver<ActivityInfo> {

            override val refreshView: SmartRefreshLayout get() = mBinding.refresh

            override fun onSuccess(t: List<ActivityInfo>?, msg: String?, page: Int) {
                // An empty page turns load-more off; the next non-empty result turns it back on.
                mBinding.refresh.setEnableLoadMore(!t.isNullOrEmpty())
                if (t.isNullOrEmpty()) {
                    // An empty first page clears the list so the empty view shows, while an empty
                    // later page keeps the items already loaded.
                    if (page == 1)
                        mAdapter.setNewData(null)
                    return
                }
                if (page == 1) {
                    mAdapter.setNewData(t)
                } else
                    mAdapter.addData(t)
            }

            override fun onError(t: List<ActivityInfo>?, msg: String?) {
                // This page is the fragment's field, since onError has no page parameter to shadow
                // it, so the counter is rolled back to the last page requested before.
                if (page > 1) page--
                showToast(msg)
            }

        })
        mViewModel.biddingLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
                // A successful bidding action reloads the list from page 1 so it shows the change.
                mBinding.refresh.autoRefresh()
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })
    }

    fun setupList() {
        // Only type 0 items get a child-click handler that reopens the publish screen in modify
        // mode with the item as JSON; types 1 and 2 share one adapter class.
        when (type) {
            0 -> {
                mAdapter = NotStartAdapter()
                mAdapter.setOnItemChildClickListener { _, _, position ->
                    startActivityForResult(
                        Intent(requireActivity(), PublishActivity::class.java).apply {
                            putExtra("Modify", true)
                            putExtra("json", GsonUtils.toJson(mAdapter.getItem(position)))
                        }, REQUEST_CODE
                    )
                }
            }
            1, 2 ->
                mAdapter = OverdueAdapter()
            3 ->
                mAdapter = OfflineAdapter()
        }
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item)
        // The non-null assertion throws if the drawable cannot be loaded.
        divider.setDrawable(drawable!!)
        mBinding.recycler.apply {
            addItemDecoration(divider)
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
            // Every list type opens the detail screen with its type and the item id; a RESULT_OK
            // return refreshes the list through onActivityResult.
            mAdapter.setOnItemClickListener { _, _, position ->
                startActivityForResult(
                    Intent(
                        requireActivity(),
                        ActDetailActivity::class.java
                    ).apply {
                        putExtra("type", type)
                        putExtra("id", mAdapter.getItem(position)?.id)
                    }, REQUEST_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three launches share REQUEST_CODE, so an OK result from any of them reloads page 1.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mBinding.refresh.autoRefresh()
        }
    }

    companion object {
        /**
         * 每个活动的类型
         * ```
         * 0为未开始
         * 1为已结束待议标
         * 2为已结束已议标
         * 3为已下架
         * ```
         */
        @JvmStatic
        fun newInstance(type: Int) =
            ChildActFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, type)
                }
            }

        const val REQUEST_CODE = 3
    }
}
