/*
 * Shows the saved search history strings for one storage key as wrapping chips, hands a tapped
 * chip's text to the caller's callback, and lets a clear icon wipe both the stored history and the
 * list. The key is read from the fragment arguments in initView; initListener and initData both
 * read the lateinit historyKey, so they throw if called before initView. mAllData is the list the
 * adapter is given.
 */
package com.galdevex.client.ui.main.home.search

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.ellipsis
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.FragmentSearchHistoryBinding
import com.galdevex.client.utils.HistoryHelper
import com.google.android.flexbox.FlexboxLayoutManager

class SearchHistoryFragment(private val onItemClick: ((String) -> Unit) = {}) :
    BaseVMFragment<ApiViewModel>(R.layout.fragment_search_history) {
    private val binding by FragmentBindingDelegate(FragmentSearchHistoryBinding::class.java)
    private lateinit var historyKey: String
    private val mAllData: MutableList<String> by lazy { mutableListOf<String>() }
    private val mAdapter: HistoryAdapter by lazy { HistoryAdapter() }

    override fun providerVMClass() = ApiViewModel::class.java

    override fun initView() {
        // Falls back to the home search key when the fragment has no arguments, for example when
        // it is built through the constructor instead of newInstance.
        historyKey = arguments?.getString("historyKey") ?: "history_home_search"
        binding.recycler.let {
            it.layoutManager = FlexboxLayoutManager(requireContext())
            it.adapter = mAdapter
            // getItem can return null for a stale position, so the callback only ever receives
            // non-null text.
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.getItem(position)?.let(onItemClick)
            }
        }
    }

    override fun initListener() {
        binding.ivClear.clickWithTrigger {
            it.isVisible = false
            // Storage is cleared first, then the in-memory list, so the list and storage both end
            // up empty.
            HistoryHelper.clearAll(requireContext(), historyKey)
            mAllData.clear()
            // A null list empties the adapter; mAllData was already cleared so a later initData
            // does not re-add old entries.
            mAdapter.setNewData(null)
        }
    }

    override fun initData() {
        val histories = HistoryHelper.queryAll(requireContext(), historyKey)
        // Appends rather than replaces, so a second initData call without clearing would show
        // entries twice.
        mAllData.addAll(histories)
        binding.ivClear.let {
            // With no history the clear icon is removed from layout entirely (GONE), not just made
            // invisible.
            if (mAllData.isEmpty()) it.isGone = true
            else it.isVisible = true
        }
        mAdapter.setNewData(mAllData)
    }

    private class HistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_home_search) {
        override fun convert(holder: BaseViewHolder, item: String?) {
            // Each chip shows its text after ellipsis(6); a null item sets null text.
            holder.setText(R.id.tv, item?.ellipsis(6))
        }
    }

    companion object {
        /**
         * The key travels in the arguments Bundle, which is where initView reads it.
         */
        fun newInstance(historyKey: String, onItemClick: ((String) -> Unit)) = SearchHistoryFragment(onItemClick).apply {
            arguments = Bundle().apply {
                putString("historyKey", historyKey)
            }
        }
    }
}
