/*
 * Base for a paged search-result list: subclasses supply the adapter and view model, and this
 * class builds the query map, drives paging and shows loading, empty and error states in one
 * shared empty view. Arguments give the initial type and keywords, and initData runs the first
 * search, which resets to page 1 and calls queryData. Results arrive through listLiveData: page 1
 * replaces the list, later pages append, and a failure steps the page counter back. search skips
 * the request unless the keywords changed or no search has run yet.
 */
package com.galdevex.client.ui.searchtab

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.databinding.EmptyHospitalLoadStateBinding
import com.galdevex.client.databinding.FragmentSearchListBinding
import com.galdevex.client.viewmodel.SearchTabViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class SearchListFragment<T, VM : SearchTabViewModel<T>> : BaseVMFragment<VM>(R.layout.fragment_search_list),
    OnRefreshListener, OnLoadMoreListener {
    protected val binding by FragmentBindingDelegate(FragmentSearchListBinding::class.java)

    /**
     * These are the keywords of the last search, compared in search to skip repeat queries.
     */
    private var keywords: String? = null

    /**
     * 类型
     */
    protected var typeId: Int? = null
        private set

    private val emptyBinding by lazy { EmptyHospitalLoadStateBinding.inflate(layoutInflater) }
    /**
     * Lets the first search call through even when the keywords equal the initial value, including
     * null.
     */
    private var isFirst = true
    protected val mAdapter by lazy { getAdapter() }
    private var page = 1
    private var pageSize = 20
    /**
     * One map is reused by every getQueryMap call, and its entries are overwritten in place each
     * time.
     */
    private val queryHashMap by lazy { HashMap<String, Any?>() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read only when the key is present, so a missing key leaves typeId null instead of
            // Bundle.getInt's default of 0.
            if (it.containsKey(ARG_PARAM1)) {
                typeId = it.getInt(ARG_PARAM1)
            }
            keywords = it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
        val refreshLayout = binding.refreshLayout
        // Both gestures start disabled, so loading is started from code through search, onRefresh
        // and onLoadMore.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)

        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(
                requireContext()
            )
            it.adapter = mAdapter
        }
        // The empty view serves as the loading, empty and error state, and it starts with the
        // loading animation.
        mAdapter.setEmptyView(emptyBinding.root)
        Glide.with(requireContext()).load(R.drawable.ic_loading_pager_gif).into(emptyBinding.iv)
        binding.root.let {
            it.setBackgroundResource(getBackgroundResource())
        }

    }

    override fun initData() {
        search(keywords)
    }

    /**
     * Values are read at call time, so the map always carries the current page, typeId and
     * keywords; overrides can add more fields.
     */
    open fun getQueryMap(): HashMap<String, Any?> {
        queryHashMap["page"] = page
        queryHashMap["pageSize"] = pageSize
        queryHashMap["typeId"] = typeId
        queryHashMap["keywords"] = keywords
        return queryHashMap
    }

    open fun getBackgroundResource(): Int {
        return R.color.background
    }

    override fun startObserve() {
        mViewModel.listLiveData.observe(this, object : BasePageObserver<T> {
            override val refreshView: SmartRefreshLayout
                get() = this@SearchListFragment.binding.refreshLayout

            // Here page is the observer's argument, not the field. Page 1 replaces the adapter
            // data and any other page appends, while a null list keeps the current data but still
            // runs the empty check.
            override fun onSuccess(t: List<T>?, msg: String?, page: Int) {
                t?.let {
                    if (mAdapter is MyAdapter) {
                        (mAdapter as MyAdapter).setKeywords(keywords)
                    }
                    if (page == 1) {
                        mAdapter.setNewData(it)
                    } else {
                        mAdapter.addData(it)
                    }
                }
                if (mAdapter.data.isEmpty()) {
                    emptyBinding.iv.setImageResource(R.mipmap.empty_image)
                    emptyBinding.tv.text = "对不起，目前没有数据"
                }
            }

            override fun onError(t: List<T>?, msg: String?) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page.
                // For example, a failed load of page 3 leaves page at 2, and the next load-more
                // requests 3 again.
                if (page > 1) page--
                showToast(msg)
                if (mAdapter.data.isEmpty()) {
                    emptyBinding.iv.setImageResource(R.drawable.ic_institution_load_error)
                    emptyBinding.tv.text = "网络加载失败\n请下拉刷新"
                }
            }
        })
    }

    abstract fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.queryData(getQueryMap())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mViewModel.queryData(getQueryMap())
    }

    fun search(keywords: String?) {
        // For example, search("a") followed by search("a") does nothing the second time, while
        // search("b") clears the list, shows loading and requests page 1.
        if (this.keywords != keywords || isFirst) {
            this.keywords = keywords
            // Clearing first makes the empty view show the loading text while the request runs.
            mAdapter.setNewData(null)
            Glide.with(requireContext()).load(R.drawable.ic_loading_pager_gif).into(emptyBinding.iv)
            emptyBinding.tv.text = "网络加载中"
            onRefresh(binding.refreshLayout)
            isFirst = false
        }
    }

    protected fun reLoadData() {
        binding.refreshLayout.autoRefresh()
    }

    // Implemented by adapters that need the current search keywords
    interface MyAdapter {
        fun setKeywords(keywords: String?)
    }
}
