/*
 * Shows paged hospital search results for a type and keyword passed in through fragment arguments.
 * The refresh layout drives all loading: pull-to-refresh resets page to 1, and load-more
 * increments it before asking the view model. The view model's live data reports back through a
 * page observer. On page 1 it replaces the list, on later pages it appends, and on error it rolls
 * the page counter back. Tapping an item opens the detail screen with the same type and the item's
 * id.
 */
package com.galdevex.client.ui.main.hospital.search

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.FragmentSearchHospitalResultBinding
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.viewmodel.SearchHospitalViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 搜索结果
 */
class SearchHospitalResultFragment : BaseVMFragment<SearchHospitalViewModel>(R.layout.fragment_search_hospital_result) {
    private var keywords: String? = null
    private var type: Int = 0
    private val binding by FragmentBindingDelegate(FragmentSearchHospitalResultBinding::class.java)
    private val searchAdapter by lazy { SearchAdapter() }
    private var page: Int = 1

    /**
     * Without arguments, keywords stays null and type stays 0, and both are still sent with every
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(ARG_PARAM1)
            keywords = it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
        binding.refresh.apply {
            setOnRefreshListener {
                page = 1
                mViewModel.getSearchResult(type,  page,keywords)
            }
            setOnLoadMoreListener {
                // The page advances before the request, so onError must step it back for a retried
                // load-more to ask for the same page again.
                page += 1
                mViewModel.getSearchResult(type,  page,keywords)
            }
        }
        binding.listRecycler.apply {
            adapter = searchAdapter
            layoutManager = LinearLayoutManager(context)
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireActivity(), HospitalDetailActivity::class.java).apply {
                this.putExtra("type", this@SearchHospitalResultFragment.type)
                this.putExtra("id", searchAdapter.getItem(position)?.id)
            })
        }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull-to-refresh.
        binding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.searchResultLiveData.observe(this, object: BasePageObserver<HospitalInfo>{
            override val refreshView: SmartRefreshLayout get() = binding.refresh

            override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                // Syncs the counter with the page the response belongs to, so a page-3 response
                // sets page to 3.
                this@SearchHospitalResultFragment.page = page
                if (page == 1) {
                    searchAdapter.setNewData(t)
                } else {
                    t?.let {
                        searchAdapter.addData(it)
                    }
                }
                // The empty view is installed only once, the first time the list ends up empty
                // after an update.
                if (searchAdapter.data.isEmpty() && searchAdapter.emptyView == null) searchAdapter.setEmptyView(
                    R.layout.empty_layout, binding.listRecycler
                )
            }

            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                // Keeps page at 1 or above; a failed load of page 3 sets it back to 2, while a
                // failed refresh leaves it at 1.
                if (page > 1) page--
                showToast(msg)
            }

        })
    }

    override fun providerVMClass(): Class<SearchHospitalViewModel> = SearchHospitalViewModel::class.java

    companion object {
        @JvmStatic
        fun newInstance(type: Int, keywords: String) =
            SearchHospitalResultFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, type)
                    putString(ARG_PARAM2, keywords)
                }
            }
    }

    internal class SearchAdapter(data: MutableList<HospitalInfo>? = null) : BaseQuickAdapter<HospitalInfo, BaseViewHolder>(R.layout.item_search, data) {
        override fun convert(holder: BaseViewHolder, item: HospitalInfo?) {
            // Binds only the hospital name, and a null item sets null text.
            holder.setText(R.id.name,item?.name)
        }
    }
}
