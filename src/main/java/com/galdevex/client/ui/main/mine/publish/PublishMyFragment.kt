/*
 * Provides a paged list of a user's own posts that subclasses specialize with an adapter and a
 * HomePageViewModel. Pull and load-more gestures are switched off, so search() and setModel()
 * start loads: each resets page to 1 and calls loadData, which passes the user id, model filter,
 * page and keyword to the view model. Results come back through postListLiveData. Page 1 replaces
 * the adapter contents, later pages are appended, and the response message goes to a host that
 * implements Action. The page counter is shared by onRefresh, onLoadMore, loadData and the error
 * handler, which rolls it back.
 */
package com.galdevex.client.ui.main.mine.publish

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.FragmentPublishMyBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HomePageViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class PublishMyFragment<T, VM : HomePageViewModel<T>> : BaseVMFragment<VM>(R.layout.fragment_publish_my),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

    }

    private var mModel: Int? = null
    private var keywords: String? = null
    private var action: Action? = null
    /**
     * Built on first use from the subclass's loadAdapter(). A subclass that returns its own
     * adapter field therefore shares that same instance with this class.
     */
    private val mAdapter by lazy { loadAdapter() }

    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java
        )
    }

    val mBinding by FragmentBindingDelegate(FragmentPublishMyBinding::class.java)

    abstract fun loadAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing Action receives totals. Otherwise action stays null and the
        // setTotal call in onSuccess is skipped.
        if (context is Action) {
            action = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Both gestures start disabled. Loads are started from code instead.
        mBinding.refresh.setEnableRefresh(false)
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener(this)
        mBinding.refresh.setOnLoadMoreListener(this)
        setupList()

    }

    override fun initData() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 1 makes the next successful response replace the list rather than
        // append to it.
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request is made. onError undoes this if the page fails.
        page++
        loadData()
    }


    fun loadData() {
        mViewModel.loadData(appViewModel.getUserId(), appViewModel.getUserId(), mModel, page, keywords)
    }

    private var isFirst = true;
    fun search(keyword: String?) {
        // isFirst forces the first call to load even when the keyword is unchanged. For example,
        // search(null) still loads while keywords is null.
        if (keywords != keyword || isFirst) {
            keywords = keyword
            // Clearing the list first keeps rows from the previous keyword from showing while the
            // new results load.
            mAdapter.setNewData(null)
            onRefresh(mBinding.refresh)
            isFirst = false;
        }
    }

    fun setModel(model: Int?) {
        mModel = model
        onRefresh(mBinding.refresh)
    }

    interface Action {
        fun setTotal(num: String?)
    }

    private var num: String? = "0"

    fun setNum(nums: String?) {
        num = nums
    }

    var page = 1
    /**
     * Turning off change animations lets a row updated through notifyItemChanged redraw in place
     * without a cross-fade.
     */
    fun setupList() {
        mBinding.recycler.adapter = mAdapter
        mBinding.recycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recycler.setHasFixedSize(true)
        (mBinding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
    }

    protected fun reLoadData() {
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.postListLiveData.observe(this, object : BasePageObserver<T> {
            override val refreshView: SmartRefreshLayout
                get() = mBinding.refresh

            override fun onSuccess(t: List<T>?, msg: String?, page: Int) {
                t?.let {
                    // The page reported with the result decides the mode: 1 replaces the data and
                    // any other value appends. A null list leaves the adapter as it is, but msg is
                    // still forwarded.
                    if (page == 1) {
                        mAdapter.setNewData(it)
                    } else {
                        mAdapter.addData(it)
                    }
                }
                action?.setTotal(msg)
            }

            override fun onError(t: List<T>?, msg: String?) {
                // Only load-more pages are rolled back. For example, if page 3 fails the counter
                // returns to 2, so the next load-more asks for page 3 again.
                if (page > 1) page--
                showToast(msg)
            }

        })
    }



}
