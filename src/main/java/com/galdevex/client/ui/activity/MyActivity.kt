/*
 * Lists the current user's activities from MyActViewModel in a pull-to-refresh RecyclerView. A
 * refresh asks for page 1, and a load-more asks for page + 1 without touching the counter. The
 * BasePageObserver then stores the page the response reports and either replaces or appends the
 * adapter data. Because the counter moves only on success, onError has nothing to roll back.
 */
package com.galdevex.client.ui.activity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.databinding.ActivityMyBinding
import com.galdevex.client.viewmodel.MyActViewModel
import com.selvenor.utils.inflate

/**
 * 我的活动
 */
class MyActivity : BaseBottomMenuVMActivity<MyActViewModel>() {

    private val mBinding: ActivityMyBinding by inflate()
    private val mAdapter by lazy { MyAdapter() }

    /**
     * Page of the last request: reset to 1 on refresh and advanced when a load-more succeeds.
     */
    var page = 1

    override fun initView() {
        //RecyclerView
        setupList()
        //SmartRefreshLayout
        mBinding.refresh.setOnRefreshListener {
            page = 1
            mViewModel.getActivityList("${appViewModel.getUserId()}", page)
        }.setOnLoadMoreListener {
            // Requests the next page without changing page, so after a failed load-more the next
            // attempt asks for the same page again.
            mViewModel.getActivityList("${appViewModel.getUserId()}", page + 1)
        }
    }

    override fun initData() {
        //获取我的活动列表
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        //我的活动列表
        mViewModel.listLiveData.observe(this, object : BasePageObserver<ActivityInfo> {
            override val refreshView get() = mBinding.refresh

            override fun onSuccess(t: List<ActivityInfo>?, msg: String?, page: Int) {
                // Stored even when t is null, so a successful response without data still moves
                // the counter to the reported page.
                this@MyActivity.page = page
                t?.let {
                    if (page==1){
                        mAdapter.setNewData(it)
                    }else{
                        mAdapter.addData(it)
                    }
                }

            }

            override fun onError(t: List<ActivityInfo>?, msg: String?) {
                showToast(msg)
            }

        })
    }

    fun setupList(){
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_item)!!)
        mBinding.recycler.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(divider)
        }
        // The empty view is attached up front, before any data arrives, unlike
        // MoreDiscountActivity, which adds it only after an empty result.
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
    }

    override fun providerVMClass(): Class<MyActViewModel> {
        return MyActViewModel::class.java
    }
}
