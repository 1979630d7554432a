/*
 * Shows a paged list of ActivityInfo in a pull-to-refresh RecyclerView and opens DetailActivity
 * for a tapped row. Refresh and load-more gestures change the page counter first and then ask
 * MoreDiscountViewModel for that page. Its listLiveData answers through a BasePageObserver, which
 * rebuilds the shared activities list and redraws the adapter, or rolls the counter back on error.
 */
package com.galdevex.client.ui.activity

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.databinding.ActivityMoreDiscountBinding
import com.galdevex.client.viewmodel.MoreDiscountViewModel
import com.selvenor.utils.inflate

/**
 * 更多专属
 */
class MoreDiscountActivity : BaseBottomMenuVMActivity<MoreDiscountViewModel>() {

    private val binding: ActivityMoreDiscountBinding by inflate()
    private val mAdapter by lazy { MoreAdapter() }
    /**
     * Backing list handed to the adapter once in initView; onSuccess edits it in place and calls
     * notifyDataSetChanged instead of giving the adapter new data.
     */
    private val activities by lazy { mutableListOf<ActivityInfo>() }

    private var page = 1
    private val pageSize = 20

    override fun initView() {
        binding.refresh.setOnRefreshListener {
            page = 1
            mViewModel.getActivities(page, pageSize, appViewModel.getUserId())
        }.setOnLoadMoreListener {
            // The counter moves before the request, so onError has to undo it.
            page++
            mViewModel.getActivities(page, pageSize, appViewModel.getUserId())
        }

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_item)!!)
        binding.recycler.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(divider)
        }
        mAdapter.setNewData(activities)

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("id", it.id)
                })
            }
        }

    }

    override fun initData() {
        binding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.listLiveData.observe(this, object : BasePageObserver<ActivityInfo> {
            override val refreshView get() = binding.refresh

            override fun onSuccess(t: List<ActivityInfo>?, msg: String?, page: Int) {
                // This page parameter is the page the response reports and shadows the activity's
                // field; page 1 replaces the list and later pages append to it.
                if (page == 1)
                    activities.clear()
                t?.run {
                    activities.addAll(this)
                }

                // The empty view is attached only the first time a result leaves the list empty,
                // and nothing here removes it.
                if (activities.size == 0 && mAdapter.emptyView == null)
                    mAdapter.setEmptyView(R.layout.empty_layout, binding.recycler)
                mAdapter.notifyDataSetChanged()
            }

            override fun onError(t: List<ActivityInfo>?, msg: String?) {
                // Rolls back the load-more increment: after a failed request for page 3 the
                // counter returns to 2, so the next load-more asks for 3 again, while a failed
                // refresh leaves it at 1.
                if (this@MoreDiscountActivity.page > 1)
                    this@MoreDiscountActivity.page--
                showToast(msg)
            }

        })
    }

    override fun providerVMClass(): Class<MoreDiscountViewModel> {
        return MoreDiscountViewModel::class.java
    }
}
