/*
 * Shows a chapter's children as a horizontal row of selectable tabs and hosts a
 * KePuAllListFragment for the selected child in the container view. The chapter arrives as a
 * parcelable argument, and initView fills the tab adapter from its child list. initData then shows
 * the first child's list, which matches the adapter's starting selection of 0. Tapping a tab moves
 * the highlight and swaps the container's fragment for one built from that child.
 */
package com.galdevex.client.ui.kepu.category

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.addFragment
import com.selvenor.utils.replaceFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.databinding.FragmentKePuAllTabBinding
import kotlin.properties.Delegates

private const val ARG_PARAM1 = "param1"

class KePuAllTabFragment :
    BaseVMFragment<ApiViewModel>(R.layout.fragment_ke_pu_all_tab) {

    private val binding: FragmentKePuAllTabBinding by FragmentBindingDelegate(
        FragmentKePuAllTabBinding::class.java
    )

    private var chapterBean: KePuChapterBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chapterBean = it.getParcelable(ARG_PARAM1)
        }
    }

    override fun initView() {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.currentPosition = position
            val item = mAdapter.getItem(position)
            if (item != null) {
                // Runs on every tap, including a tap on the tab that is already selected; that
                // builds a fresh list fragment even though the highlight stays put.
                replaceFragment(
                    binding.container.id,
                    KePuAllListFragment.newInstance(item),
                    "list"
                )
            }
        }
        // A null chapter or child list leaves the adapter empty, so no tabs appear and initData
        // adds no fragment.
        mAdapter.setNewData(chapterBean?.child)
    }


    override fun initData() {

        // Reads the data set in initView. getItem returns null for an empty list, so nothing is
        // added then. Later taps use replaceFragment with the same container and "list" tag.
        mAdapter.getItem(0)?.let {
            addFragment(binding.container.id, KePuAllListFragment.newInstance(it), "list")
        }
    }


    override fun providerVMClass(): Class<ApiViewModel> =
        ApiViewModel::class.java


    private val mAdapter: TabAdapter by lazy { TabAdapter() }



    companion object {
        @JvmStatic
        fun newInstance(chapterBean: KePuChapterBean?) =
            KePuAllTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, chapterBean)
                }
            }
    }

    internal class TabAdapter :
        BaseQuickAdapter<KePuChapterBean, BaseViewHolder>(R.layout.item_ke_pu_all_tab) {

        // Redraw the previously and newly selected tabs when the selection moves
        var currentPosition: Int by Delegates.observable(0) { property, oldValue, newValue ->
            if (oldValue != newValue) {
                notifyItemChanged(oldValue)
                notifyItemChanged(newValue)
            }
        }

        override fun convert(holder: BaseViewHolder, item: KePuChapterBean?) {
            item?.let {
                // A tab is drawn as selected when its adapter position equals currentPosition. It
                // then gets white text and bg_circle_5fe1d8; any other tab gets the #5FE1D8 text
                // color and bg_circle_s1_5fe1d8.
                holder.setTextColor(
                    R.id.tv,
                    if (currentPosition == holder.adapterPosition)
                        Color.parseColor("#ffffff")
                    else
                        Color.parseColor("#5FE1D8")
                )
                    .setBackgroundRes(
                        R.id.tv,
                        if (currentPosition == holder.adapterPosition)
                            R.drawable.bg_circle_5fe1d8
                        else
                            R.drawable.bg_circle_s1_5fe1d8
                    )
                    .setText(R.id.tv, item.name)
            }
        }
    }


}
