/*
 * Shows a user's recharge records as a paged, pull-to-refresh list grouped under date headers.
 * Refresh and load-more set the page on one shared RecordParam and ask AssetRecordViewModel for
 * data. The observer in startObserve passes each page through resetData, then either replaces or
 * extends the adapter's list. The filter dialog writes into the same param and triggers a refresh,
 * and a scroll listener keeps the title in step with the top row.
 */
package com.galdevex.client.ui.asset.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.RechargeRecordBean
import com.galdevex.client.bean.RecordParam
import com.galdevex.client.bean.SectionEntityImp
import com.galdevex.client.databinding.FragmentAssetRecordBinding
import com.galdevex.client.ui.dialog.TradingDialog
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.AssetRecordViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private const val ARG_PARAM1 = "param1"

class RechargeRecordFragment : BaseVMFragment<AssetRecordViewModel>(R.layout.fragment_asset_record) {

    private val appViewModel: AppViewModel by lazy { ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java) }
    private val binding: FragmentAssetRecordBinding by FragmentBindingDelegate(FragmentAssetRecordBinding::class.java)
    private val mAdapter: RechargeRecordSectionAdapter by lazy { RechargeRecordSectionAdapter() }
    var page = 1
    /**
     * One request object is reused by every load, and refresh, load-more, the filter and onError
     * all change it in place.
     */
    val param = RecordParam().also {
        it.userId = appViewModel.getUserId()
    }

    private var type: Int = 0



    companion object {

        @JvmStatic
        fun newInstance(type: Int) =
            RechargeRecordFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, type)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps 0 when no arguments or no stored value exist.
        arguments?.let {
            type = it.getInt(ARG_PARAM1, type)
        }
    }

    override fun initView() {
        binding.refreshLayout.apply {
            // A refresh always restarts from page 1, and the autoRefresh in initData also arrives
            // here.
            setOnRefreshListener {
                param.currentPage = 1
                mViewModel.getRechargeRecord(param)
            }
            // The page is raised before the request, and onError lowers it again so a failed load
            // can be retried with the same number.
            setOnLoadMoreListener {
                param.currentPage += 1
                mViewModel.getRechargeRecord(param)
            }
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            mAdapter.setEmptyView(R.layout.empty_layout, this)
        }

    }

    override fun initListener() {
        binding.tvFilter.clickWithTrigger {
            TradingDialog.newInstance(type)
                .setConfirmClickListener { time, type, s3 ->
                    if (time != null) {
                        // Shows the chosen date in the title before the reload replaces the rows.
                        binding.tvYear.text = time.toString()
                    }
                    param.queryDate = time
                    param.type = type
                    initData()
                }.show(childFragmentManager,"trading")
        }


        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                setSectionTitle(recyclerView)
            }
        })
    }

    /**
     * Sets the title to the date of the top visible record, or to the header text when the top
     * entry is a section title.
     */
    fun setSectionTitle(recycler: RecyclerView) {
        val pos = (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val data = mAdapter.getItem(pos)
        binding.tvYear.text = data?.t?.dataTime ?: data?.header
    }


    override fun initData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        // The response carries its page number, so replace-or-append is decided from the data
        // returned.
        mViewModel.rechargeLiveData.observe(this, object : BasePageObserver<RechargeRecordBean> {
            override val refreshView: SmartRefreshLayout get() {
                return binding.refreshLayout
            }

            override fun onSuccess(data: List<RechargeRecordBean>?, msg: String?, page: Int) {
                if (data.isNullOrEmpty()) {
                    if (page == 1) {
                        // An empty first page clears the list so the empty view shows, while an
                        // empty later page leaves the rows unchanged.
                        mAdapter.setNewData(resetData(null, null))
                    }
                    return
                }
                if (page == 1) {
                    mAdapter.setNewData(resetData(data, null))
                    binding.recycler.scrollToPosition(0)
                } else {
                    // The last entry is always a record row, because resetData never ends with a
                    // header. Its t is therefore the previous page's final record.
                    val lastPosition = mAdapter.data.size-1
                    val lastItem = mAdapter.data[lastPosition]

                    // Passing that record stops a page that continues the same date from opening a
                    // second header for it.
                    mAdapter.addData(resetData(data,lastItem.t))
                }
            }

            override fun onError(data: List<RechargeRecordBean>?, msg: String?) {
                // Page 1 is never lowered.
                if (param.currentPage > 1) param.currentPage -= 1
                showToast(msg)
            }

        })
    }

    /**
     * Puts a header entry before each run of records with equal dataTime. For example, dates A, A,
     * B with a null firstItem give header A, A, A, header B, B. With a firstItem dated A, the same
     * dates give A, A, header B, B.
     */
    fun resetData(data: List<RechargeRecordBean>?, firstItem : RechargeRecordBean?) : MutableList<SectionEntityImp<RechargeRecordBean>> {
        val resultList  = mutableListOf<SectionEntityImp<RechargeRecordBean>>()
        data?.forEachIndexed { index, value->
            var compareBean : RechargeRecordBean
            // The first record has no earlier record on this page, so it is compared with
            // firstItem. When there is no firstItem, it always gets a header.
            if (index == 0) {//第一个比较特殊
                if (firstItem == null) {
                    resultList.add(SectionEntityImp(true, value.dataTime))
                    resultList.add(SectionEntityImp(value))
                    return@forEachIndexed
                } else {
                    compareBean = firstItem
                }
            } else {
                compareBean = data[index-1]
            }

            if (value.dataTime == compareBean.dataTime) {
                resultList.add(SectionEntityImp(value))
            } else {
                resultList.add(SectionEntityImp(true, value.dataTime))
                resultList.add(SectionEntityImp(value))
            }
        }
        return resultList
    }

    override fun providerVMClass(): Class<AssetRecordViewModel>? {
        return AssetRecordViewModel::class.java
    }
}
