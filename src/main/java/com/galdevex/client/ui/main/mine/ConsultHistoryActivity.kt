/*
 * Shows the signed-in user's consult history as a paged list. Pull-to-refresh and load-more both
 * ask the view model for a page, passing the user's role and id. The observer then fills the
 * adapter, replacing the rows for page 1 and appending them for later pages. The `page` field is
 * shared by both listeners and the error handler, so it always names the last page requested.
 */
package com.galdevex.client.ui.main.mine

import androidx.recyclerview.widget.LinearLayoutManager
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.ConsultQueryInfo
import com.galdevex.client.databinding.ActivityConsultHistoryBinding
import com.galdevex.client.viewmodel.ConsultHistoryViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ConsultHistoryActivity : BaseBottomMenuVMActivity<ConsultHistoryViewModel>() {

    private val mBinding: ActivityConsultHistoryBinding by lazy {
        ActivityConsultHistoryBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    private var page = 1

    private val mAdapter: ConsultHistoryAdapter by lazy { ConsultHistoryAdapter() }

    override fun initView() {
        mBinding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                page = 1
                // Refresh always restarts at page 1, so the observer replaces every row rather
                // than appending to the old ones.
                mViewModel.getConsultList(appViewModel.getUserInfo()?.role, appViewModel.getUserId(), page)
            }
            setOnLoadMoreListener {
                page++
                mViewModel.getConsultList(appViewModel.getUserInfo()?.role, appViewModel.getUserId(), page)
            }
        }
        mBinding.recycler.setLayoutManager(LinearLayoutManager(this))
        mBinding.recycler.setAdapter(mAdapter)
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
    }

    override fun startObserve() {
        mViewModel.consultListLiveData.observe(this, object : BasePageObserver<ConsultQueryInfo> {
            override fun onSuccess(t: List<ConsultQueryInfo>?, msg: String?, page: Int) {
                // A null list leaves the current rows untouched.
                if (t == null) return
                // Here `page` is the callback's parameter, which shadows the activity field, so
                // the replace-or-append choice follows the page the response reports.
                if (page == 1) {
                    mAdapter.setNewData(t)
                } else {
                    mAdapter.addData(t)
                }
            }

            override fun onError(t: List<ConsultQueryInfo>?, msg: String?) {
                // Rolls the field back so the next load-more asks for the same page again: if page
                // 3 fails, the field drops to 2 and the next load-more requests 3. It never goes
                // below 1.
                if (page > 1) page--
                showToast(msg)
            }

            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refreshLayout
            }

        })
    }

    override fun initData() {
        // Triggers the refresh listener, so the first load goes through the page-1 path.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<ConsultHistoryViewModel>? {
        return ConsultHistoryViewModel::class.java
    }
}
