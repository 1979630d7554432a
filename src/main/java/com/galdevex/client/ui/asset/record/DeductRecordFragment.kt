/*
 * Shows a paged list of deduct records, grouped under date headers, with a filter dialog that
 * narrows the query. The shared param object holds the query state: refresh resets currentPage to
 * 1, load-more increments it, and the filter rewrites date, type and name. Each of these changes
 * ends in a call to mViewModel.getAssetRecord(param). Results arrive through recordLiveData, where
 * resetData turns the flat list into header and record entries before they reach the adapter. Page
 * 1 replaces the adapter data and later pages append to it. Scrolling keeps tvYear matched to the
 * first visible entry.
 */
package com.galdevex.client.ui.asset.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickEnable
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PayRecordBean
import com.galdevex.client.bean.RecordParam
import com.galdevex.client.bean.SectionEntityImp
import com.galdevex.client.databinding.FragmentAssetRecordBinding
import com.galdevex.client.ui.dialog.TradingDialog
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.AssetRecordViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private const val ARG_PARAM1 = "param1"

class DeductRecordFragment : BaseVMFragment<AssetRecordViewModel>(R.layout.fragment_asset_record) {
    /**
     * Starts at 0. The init block then sets it to 1, and onCreate replaces it with the argument
     * when one is present.
     */
    private var type = 0
    private val binding by FragmentBindingDelegate(FragmentAssetRecordBinding::class.java)
    var page = 1
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    /**
     * Built during construction, so the lazy appViewModel is resolved here and userId is read only
     * once, when the fragment is created.
     */
    val param = RecordParam().apply {
        userId = appViewModel.getUserId()
    }

        /**
         * Runs after the property initializers above, so 1 is the fallback type when no argument
         * is given.
         */
        init {
            type = 1
        }

    private val mAdapter by lazy { DeductRecordSectionAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(ARG_PARAM1, type)
        }
    }

    override fun initView() {
        binding.refreshLayout.apply {
            setOnRefreshListener {
                param.currentPage = 1
                mViewModel.getAssetRecord(param)
            }
            setOnLoadMoreListener {
                // The page is advanced before the request is sent, and onError steps it back if
                // the request fails.
                param.currentPage += 1
                mViewModel.getAssetRecord(param)
            }
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.empty_layout, binding.recycler)
    }

    override fun initListener() {
        binding.tvFilter.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                // The dialog opens only when clickEnable returns true for this view.
                if (it.clickEnable()) {
                    TradingDialog.newInstance(type)
                        .setConfirmClickListener { date, type, name ->
                            date?.let {
                                binding.tvYear.text = it
                            }
                            // The date is assigned even when it is null, so a null from the dialog
                            // clears the earlier date filter.
                            param.queryDate = date
                            param.type = type
                            param.name = name
                            // initData calls autoRefresh, which fires the refresh listener, so a
                            // filter change always reloads from page 1.
                            initData()
                        }
                        .show(childFragmentManager, "trading")
                }
            }
        }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                setSectionTitle(recyclerView)
            }
        })
    }

    fun setSectionTitle(recycler: RecyclerView) {
        // The cast relies on the LinearLayoutManager set in initView.
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val item = mAdapter.getItem(position)
        // A record entry shows its own dataTime, while a header entry has no t, so its header text
        // is shown instead.
        binding.tvYear.text = item?.t?.dataTime ?: item?.header
    }

    override fun initData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<AssetRecordViewModel>? {
        return AssetRecordViewModel::class.java
    }

    override fun startObserve() {
        mViewModel.recordLiveData.observe(this, object : BasePageObserver<PayRecordBean> {
            override val refreshView: SmartRefreshLayout get() {
                return binding.refreshLayout
            }


            override fun onSuccess(t: List<PayRecordBean>?, msg: String?, page: Int) {
                // An empty first page clears the list so the empty view shows. An empty later page
                // leaves the current data untouched.
                if (t.isNullOrEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(resetData(null, null))
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(resetData(t, null))
                        binding.recycler.scrollToPosition(0)
                    } else {
                        // The last existing entry is passed as mBean so the first new record is
                        // compared with it. resetData always ends with a record entry, so this t
                        // holds a record.
                        mAdapter.addData(resetData(t, mAdapter.data[mAdapter.data.size - 1].t))
                    }
                }
            }

            override fun onError(t: List<PayRecordBean>?, msg: String?) {
                // Rolling the page back makes the next load-more ask for the same page again.
                if (param.currentPage > 1) {
                    param.currentPage -= 1
                }
                showToast(msg)
            }
        })
    }

    /**
     * Builds the section list by comparing each record's dataTime with the record before it; a
     * header is inserted wherever the date changes. For example, dates [A, A, B] with a null mBean
     * give [H(A), A, A, H(B), B], and [B, C] with an mBean dated B give [B, H(C), C]. A null list
     * returns an empty list.
     */
    fun resetData(list: List<PayRecordBean>?, mBean: PayRecordBean?): MutableList<SectionEntityImp<PayRecordBean>> {
        val resultList = mutableListOf<SectionEntityImp<PayRecordBean>>()
        list?.forEachIndexed { position, item ->
            val bean = when (position) {
                0 -> {
                    // When mBean is null, the first record always gets a header, and
                    // return@forEachIndexed moves on to the next element. Otherwise mBean is used
                    // as the first record's predecessor.
                    mBean ?: let {
                        resultList.add(
                            SectionEntityImp(
                                true,
                                item.dataTime
                            )
                        )
                        resultList.add(SectionEntityImp(item))
                        return@forEachIndexed
                    }
                }
                else -> list[position - 1]
            }

            val newBean = item.dataTime
            val lastBean = bean.dataTime

            if (newBean == lastBean) {
                resultList.add(SectionEntityImp(item))
            } else {
                resultList.add(
                    SectionEntityImp(
                        true,
                        item.dataTime
                    )
                )
                resultList.add(SectionEntityImp(item))
            }

        }
        return resultList
    }

    companion object {
        /**
         * Stores type under ARG_PARAM1, which is the key onCreate reads.
         */
        @JvmStatic
        fun newInstance(type: Int) =
            DeductRecordFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, type)
                }
            }
    }
}
