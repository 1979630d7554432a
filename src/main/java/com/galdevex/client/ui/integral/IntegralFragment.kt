/*
 * Shows a paged list of integral detail records grouped under date headers, with a floating label
 * that names the date section at the top of the scroll. Pull-to-refresh sets page to 1 and
 * requests both the user's integral total and the first page of details, while load-more advances
 * page before requesting. The observer in startObserve turns each returned page into header and
 * item entries and merges them with the rows already shown. type and month come from the arguments
 * written by newInstance and are passed unchanged to every list request.
 */
package com.galdevex.client.ui.integral

import android.os.Bundle
import android.view.View
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.IntegralDetailBean
import com.galdevex.client.bean.SectionEntityImp
import com.galdevex.client.databinding.EmptyLayoutBinding
import com.galdevex.client.databinding.FragmentIntegralBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.IntegralViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 积分明细
 */
class IntegralFragment : BaseVMFragment<IntegralViewModel>(R.layout.fragment_integral) {

    private var type: String? = null
    private var month: String? = null

    private val binding by FragmentBindingDelegate(FragmentIntegralBinding::class.java)

    override fun providerOwner() = ClientApplication.instant

    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    /**
     * Page number of the latest list request; it is advanced before load-more and lowered again in
     * onError, so a failed page is requested with the same number next time.
     */
    private var page = 1
    private val pageSize = 20
    private val integralAdapter: IntegralAdapter by lazy { IntegralAdapter() }

    override fun providerVMClass() = IntegralViewModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            type = it.getString(ARG_PARAM1)
            month = it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
        binding.refreshLayout.run {
            setOnRefreshListener {
                page = 1
                mViewModel.run {
                    getMyIntegral(appViewModel.getUserId())
                    getIntegralDetailList(appViewModel.getUserId(), type, month, page, pageSize)
                }
            }
            setOnLoadMoreListener {
                page += 1
                mViewModel.getIntegralDetailList(appViewModel.getUserId(), type, month, page, pageSize)
            }
        }

        binding.recycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = integralAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 当前顶部显示item的position.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstVisibleItemPosition()

                    // The list sits unscrolled only when the first row is at position 0 and its
                    // top is at 0; the first header is then fully visible, so the floating label
                    // is hidden.
                    if (position == 0 && recyclerView[position].top == 0) {
                        binding.include.tvName.visibility = View.GONE
                        return
                    }

                    // Otherwise the label copies the header text of the first visible row, or for
                    // a record row its date header, so it names the section being scrolled
                    // through.
                    integralAdapter.getItem(position)?.let { it ->
                        binding.include.tvName.run {
                            visibility = View.VISIBLE
                            if (it.isHeader)
                                text = it.header
                            else
                                text = it.t.getDateHeader()
                        }
                    }
                }
            })
        }

        // Hidden until the first scroll decides what it should show.
        binding.include.tvName.visibility = View.GONE
    }

    override fun initData() {
        // Triggers the refresh listener, so the first load goes through the same page-1 path as a
        // manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.integralDetailListLiveData.observe(this, object :
            BasePageObserver<IntegralDetailBean> {
            override val refreshView: SmartRefreshLayout get() = binding.refreshLayout

            override fun onSuccess(t: List<IntegralDetailBean>?, msg: String?, page: Int) {
                val list = mutableListOf<SectionEntityImp<IntegralDetailBean>>()
                var previousItem: IntegralDetailBean? = null

                // 剔除已经存在的section
                if (page != 1) {
                    val data = integralAdapter.data
                    if (!data.isNullOrEmpty())
                        previousItem = data[data.size - 1].t
                }

                t?.forEach {
                    // A header is added whenever the date header changes; for example, records
                    // dated A, A, B yield header A, two rows, header B, one row.
                    if (previousItem == null || previousItem!!.getDateHeader() != it.getDateHeader())
                        list.add(SectionEntityImp(true, it.getDateHeader()))

                    list.add(SectionEntityImp(it))
                    previousItem = it
                }

                // Uses the page reported with the result, not the page field, to choose between
                // replacing and appending.
                if (page == 1)
                    integralAdapter.setNewData(list)
                else
                    integralAdapter.addData(list)


                // The empty view is inflated once, only when the list is still empty after a load.
                if (integralAdapter.data.isEmpty() && integralAdapter.emptyView == null) {
                    val binding = EmptyLayoutBinding.inflate(this@IntegralFragment.layoutInflater)
                    integralAdapter.emptyView = binding.root
                }
            }

            override fun onError(t: List<IntegralDetailBean>?, msg: String?) {
                if (page > 1) page -= 1
                showToast(msg)
            }
        })
    }

    /**
     * Record rows use item_integral and header rows use item_integral_header; the adapter starts
     * with no data.
     */
    private class IntegralAdapter : BaseSectionQuickAdapter<SectionEntityImp<IntegralDetailBean>, BaseViewHolder>(
        R.layout.item_integral, R.layout.item_integral_header, null) {

        override fun convert(helper: BaseViewHolder, item: SectionEntityImp<IntegralDetailBean>?) {
            item?.t?.let {
                helper.setText(R.id.tvName, it.name)
                    .setText(R.id.tvTime, it.createdTime)
                    .setText(R.id.tvIntegral, it.getShowNum())
            }
        }

        override fun convertHead(helper: BaseViewHolder?, item: SectionEntityImp<IntegralDetailBean>?) {
            item?.let { helper?.setText(R.id.tvName, it.header)}
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String?, month: String?) =
            IntegralFragment().apply {
                arguments = Bundle().apply {
                    // Null values are not stored, so onCreate then reads null for that key.
                    type?.let { putString(ARG_PARAM1, it) }
                    month?.let { putString(ARG_PARAM2, it) }
                }
            }
    }
}

/**
 * Bundle keys shared by newInstance and onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
