/*
 * Search screen with a flowing list of past search terms and a vertical list of hospital results.
 * Tapping search stores a non-empty term through HistoryHelper, reloads the history from storage,
 * and asks SearchViewModel for page 1 of results for the type passed in the launching intent. The
 * observer in startObserve then rebuilds the result list, replacing it on page 1 and appending on
 * later pages. Tapping a result opens HospitalDetailActivity with that type and the hospital's id.
 */
package com.galdevex.client.ui.search

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.solvinia.api.BasePageObserver
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.ActivitySearchBinding
import com.galdevex.client.manager.FlowLayoutManager
import com.galdevex.client.ui.dialog.GridSpacingItemDecoration
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.utils.HistoryHelper
import com.galdevex.client.viewmodel.SearchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchActivity(): BaseVMActivity<SearchViewModel>() {
    // Inflates the binding reflectively and installs its root as the content view
    val mBinding: ActivitySearchBinding by lazy {
        (ActivitySearchBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySearchBinding).also {
            setContentView(it.root)
        }
    }
    /**
     * Assigned in setupList; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter : HistoryAdapter
    lateinit var mSearchAdapter : SearchAdapter
    internal lateinit var mAllData : List<String>
    /**
     * Category type from the launching intent, default 0; it goes to both the search request and
     * the detail screen.
     */
    private val index by lazy {
        intent.getIntExtra("type",0)
    }

    private val list by lazy {
        mutableListOf<HospitalInfo>()
    }

    /**
     * Last page number reported by a successful response.
     */
    private var page = 1

    override fun providerVMClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun initView() {
        setupList()
    }

    override fun initData() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        mBinding.back.clickWithTrigger {
            finish()
        }

        mBinding.search.clickWithTrigger {
            // The text is not trimmed, and isEmpty rejects only a zero-length string, so input
            // made only of spaces is still stored and searched.
            val trim = mBinding.edit.text.toString()
            if (!StringUtils.isEmpty(trim)){
                HistoryHelper.insert(this,mBinding.edit.text.toString())
                // Re-reading from storage makes the shown history match what HistoryHelper holds
                // after the insert.
                mAllData = HistoryHelper.queryAll(this)
                mAdapter.setNewData(mAllData)

              // Always asks for page 1, so the observer clears earlier results before adding the
              // new ones.
              mViewModel.getSearchResult(index,1,trim)
            }
        }
        mBinding.ivClear.setOnClickListener {
            HistoryHelper.clearAll(this)
            // Passing null leaves the history adapter with an empty list.
            mAdapter.setNewData(null)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupList() {
        mAllData = HistoryHelper.queryAll(this)
        mAdapter = HistoryAdapter(mAllData.toMutableList())
        val layoutManager = FlowLayoutManager()
        val spacing = SizeUtils.dp2px(15f)
        val halfSpacing = SizeUtils.dp2px(12f)
        val itemDecoration = GridSpacingItemDecoration(spacing,halfSpacing,false)
        mBinding.recycler.apply {
            adapter = mAdapter
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            addItemDecoration(itemDecoration)
        }
        mSearchAdapter = SearchAdapter()
       mBinding.listRecycler.apply {
           adapter = mSearchAdapter
           setHasFixedSize(true)
           layoutManager = LinearLayoutManager(context,LinearLayout.VERTICAL,false)
       }
        // Forwards the same type index, plus the id of the hospital at the clicked position.
        mSearchAdapter.setOnItemClickListener { adapter, view, position ->
            Intent(this@SearchActivity,HospitalDetailActivity::class.java).apply {
                putExtra("type",index)
                putExtra("id",mSearchAdapter.getItem(position)?.id)
            }.run {
                startActivity(this)
            }
        }
    }

    override fun startObserve() {
        mViewModel.searchResultLiveData.observe(this,object : BasePageObserver<HospitalInfo>{
            override val refreshView: SmartRefreshLayout get() {
               return mBinding.refresh
            }
            // Page 1 starts a fresh result set and any other page appends. For example, page 1
            // with 10 items shows 10 rows, then page 2 with 10 more shows 20.
            override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                this@SearchActivity.page = page
                if (page == 1){
                    list.clear()
                }
                if (t != null) {
                    list.addAll(t)
                }
                // Hands the whole accumulated list to the adapter, then redraws every row.
                mSearchAdapter.setNewData(list)
                mSearchAdapter.notifyDataSetChanged()
            }

            // Errors only log the message; the results already shown stay as they were.
            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                LogUtils.e(msg)
            }
        })
    }


}
