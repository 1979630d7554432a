/*
 * Shows a refreshable, paged list of KePuBean items for one chapter, and tapping a row opens
 * KePuDetailsActivity. The chapter arrives as a parcelable argument, and its id goes into every
 * KePuAllViewModel.getKePuListByLabel call. Refresh resets the page counter to 1 and load-more
 * advances it. Results arrive through kePuListLiveData, where page 1 replaces the adapter data and
 * later pages are appended.
 */
package com.galdevex.client.ui.kepu.category

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.databinding.FragmentKePuAllListBinding
import com.galdevex.client.ui.kepu.details.KePuDetailsActivity
import com.galdevex.client.viewmodel.KePuAllViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private const val ARG_PARAM1 = "param1"

class KePuAllListFragment :
    BaseVMFragment<KePuAllViewModel>(R.layout.fragment_ke_pu_all_list) {

    private val binding: FragmentKePuAllListBinding by FragmentBindingDelegate(
        FragmentKePuAllListBinding::class.java
    )

    /**
     * Null when the fragment has no arguments or the bundle lacks the key; requests then fall back
     * to id 0.
     */
    private var chapterBean: KePuChapterBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chapterBean = it.getParcelable(ARG_PARAM1)
        }
    }

    /**
     * Next page to request, starting at 1; only the refresh and load-more listeners and onError
     * change it.
     */
    private var page = 1
    private val pageSize = 20


    override fun initView() {
        // Load-more starts disabled, but its listener below is still registered.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener {
            page = 1
            mViewModel.getKePuListByLabel(chapterBean?.id ?: 0, page, pageSize)
        }
        binding.refresh.setOnLoadMoreListener {
            page++
            mViewModel.getKePuListByLabel(chapterBean?.id ?: 0, page, pageSize)
        }
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            KePuDetailsActivity.start(requireContext(), mAdapter.getItem(position))
        }
    }


    override fun initData() {
        // Fires the refresh listener, so the first load takes the same path as a manual pull.
        binding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.kePuListLiveData.observe(this, object : BasePageObserver<KePuBean> {
            override val refreshView: SmartRefreshLayout get() {
                return binding.refresh
            }

            override fun onSuccess(
                t: List<KePuBean>?,
                msg: String?,
                page: Int
            ) {
                // This page is onSuccess's own parameter, which shadows the field; any page other
                // than 1 appends, and a null list on a later page adds nothing.
                if (page == 1) {
                    mAdapter.setNewData(t)
                } else {
                    t?.let {
                        mAdapter.addData(it)
                    }
                }
                // The empty view is attached at most once, the first time a load leaves the
                // adapter with no items.
                if (mAdapter.emptyView == null) {
                    if (mAdapter.data.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.empty_layout, binding.recycler)
                    }
                }
            }

            override fun onError(t: List<KePuBean>?, msg: String?) {
                // Undoes the load-more increment: if page 3 fails, the field returns to 2, so the
                // next load-more asks for 3 again. A failed refresh leaves it at 1.
                if (page > 1) page--
                showToast(msg)
            }

        })
    }


    override fun providerVMClass(): Class<KePuAllViewModel> =
        KePuAllViewModel::class.java

    /**
     * Lazy, so the adapter is created on its first use in initView even though it is declared
     * later.
     */
    private val mAdapter: ListAdapter by lazy { ListAdapter() }


    companion object {
        @JvmStatic
        fun newInstance(chapterBean: KePuChapterBean?) =
            KePuAllListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, chapterBean)
                }
            }
    }

    internal class ListAdapter :
        BaseQuickAdapter<KePuBean, BaseViewHolder>(R.layout.item_ke_pu_all_list) {
        override fun convert(holder: BaseViewHolder, item: KePuBean?) {
            item?.let {
                // The image view's visibility depends on whether imgUrl has text, and Glide is
                // called only for a non-blank URL.
                if (item.imgUrl.isNullOrBlank()) {
                    holder.setGone(R.id.iv,false)
                } else {
                    holder.setGone(R.id.iv,true)
                    GlideHelper.load(item.imgUrl, holder.getView(R.id.iv))
                }
                holder.setText(R.id.tvTitle, item.title)
                    .setText(R.id.tvContent, item.synopsis)
            }
        }
    }


}
