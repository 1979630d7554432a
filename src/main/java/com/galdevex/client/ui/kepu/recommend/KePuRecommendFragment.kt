/*
 * Shows the articles of one chapter in a pull-to-refresh list, with a header that counts them. The
 * chapter arrives as a parcelable argument through newInstance and is read back in onCreate.
 * initData starts a refresh, the refresh listener asks the ViewModel for the chapter's list, and
 * the observer in startObserve fills the adapter and ends the refresh. Tapping a row opens its
 * details, marks it read and redraws that row, so the adapter greys it out.
 */
package com.galdevex.client.ui.kepu.recommend

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.databinding.FragmentKePuRecommendBinding
import com.galdevex.client.databinding.HeaderKePuRecommendListBinding
import com.galdevex.client.ui.kepu.details.KePuDetailsActivity
import com.galdevex.client.viewmodel.KePuRecommendViewModel

/**
 * Bundle key written by newInstance and read by onCreate; both must use the same key.
 */
private const val ARG_PARAM1 = "param1"

class KePuRecommendFragment :
    BaseVMFragment<KePuRecommendViewModel>(R.layout.fragment_ke_pu_recommend) {
    private var chapterBean: KePuChapterBean? = null

    private val binding by FragmentBindingDelegate(FragmentKePuRecommendBinding::class.java)
    /**
     * Inflated once, on first use; initView attaches it as the adapter's header.
     */
    private val headerBinding by lazy {
        HeaderKePuRecommendListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chapterBean = it.getParcelable(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ke_pu_recommend, container, false)
    }

    override fun initView() {
        binding.refresh.apply {
            setEnableLoadMore(false)
            // Every refresh goes through this listener, including the first one started by
            // autoRefresh.
            setOnRefreshListener {
                val bean = chapterBean
                // With no chapter there is no request and no observer callback, so the refresh is
                // ended here to stop the spinner.
                if (bean == null) {
                    finishRefresh()
                } else {
                    mViewModel.getKePuList(bean.id)
                }
            }
        }

        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mAdapter
        }
        // The position given here indexes the data list, without the header rows.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                KePuDetailsActivity.start(requireContext(), it)
                it.read()
                // The adapter counts header rows, so the data index is shifted: with one header,
                // item 0 is adapter position 1.
                mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + position)
            }
        }
        mAdapter.addHeaderView(headerBinding.root)
        // This runs before any data arrives, so the header first reads "共0篇".
        headerBinding.tv.text = "共" + mAdapter.data.size + "篇"
    }

    override fun initData() {
        // Fires the refresh listener, so the first load follows the same path as a pull.
        binding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.kePuListLiveData.observe(this, object : BaseObserver<List<KePuBean>> {
            override fun onSuccess(t: List<KePuBean>?, msg: String?) {
                binding.refresh.finishRefresh()
                mAdapter.setNewData(t)
                headerBinding.tv.text = "共" + mAdapter.data.size + "篇"
                // The empty view is set only the first time an empty list arrives.
                if (mAdapter.data.isEmpty() && mAdapter.emptyView == null) {
                    mAdapter.setEmptyView(R.layout.empty_layout, binding.recycler)
                }
            }

            // On failure the current list is kept and only the message is shown.
            override fun onError(t: List<KePuBean>?, msg: String?) {
                binding.refresh.finishRefresh()
                showToast(msg)
            }

            override fun onLoading() {}
        })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment KePuRecommendFragment.
         */
        @JvmStatic
        fun newInstance(param1: KePuChapterBean) =
            KePuRecommendFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                }
            }
    }

    override fun providerVMClass() = KePuRecommendViewModel::class.java

    /**
     * Lazy, so initView can use it even though it is declared further down.
     */
    private val mAdapter by lazy { ListAdapter() }

    private class ListAdapter :
        BaseQuickAdapter<KePuBean, BaseViewHolder>(R.layout.item_ke_pu_recommend_list) {
        override fun convert(holder: BaseViewHolder, item: KePuBean?) {
            item?.let {
                // Turns the row's position into a one-based number, without the header rows: with
                // one header, the first item has layoutPosition 1 and gets 1, shown as "01"; from
                // ten on there is no leading zero.
                val num = holder.layoutPosition - headerLayoutCount + 1
                holder.setText(R.id.tvIndex, if (num < 10) ("0" + num) else num.toString())
                    .setText(R.id.tvTitle, it.title)
                    .setText(R.id.tvContent, it.synopsis)
                    .setTextColor(
                        R.id.tvTitle,
                        if (item.isRead()) Color.parseColor("#AEAEAE") else Color.parseColor("#333333")
                    )
                    .setTextColor(
                        R.id.tvContent,
                        if (item.isRead()) Color.parseColor("#D5D5D5") else Color.parseColor("#BCBCBC")
                    )
            }
        }

    }
}
