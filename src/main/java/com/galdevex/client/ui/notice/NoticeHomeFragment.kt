/*
 * Lists the fixed message-centre entries from MapData, each with an unread badge. Counts arrive
 * through the view model's noticeUnreadLiveData, and the observer copies them into the adapter and
 * redraws every row. They are requested on each resume and on pull-to-refresh, and the same
 * observer ends the refresh spinner. A tap opens the message list and passes the entry's title.
 */
package com.galdevex.client.ui.notice

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.FragmentNoticeListBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.RemindViewModel

/**
 * 消息首页：各类消息及其未读数，点击进入该类消息
 */
class NoticeHomeFragment : BaseVMFragment<RemindViewModel>(R.layout.fragment_notice_list) {

    private val binding by FragmentBindingDelegate(FragmentNoticeListBinding::class.java)

    private val menuAdapter by lazy { NoticeMenuAdapter() }

    val appViewModel: AppViewModel by lazy {
        // The view model is fetched from the application-level owner, so every screen that asks
        // that owner gets the same instance rather than one scoped to this fragment.
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    override fun initView() {
        // Only pull-to-refresh is used, because the menu is a fixed list with no further pages.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.getNoticeUnread(appViewModel.getUserId())
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = menuAdapter
        // These titles are also the keys of the unread map that the view model fills.
        menuAdapter.setNewData(MapData.getNoticeMenus().toMutableList())
        menuAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireContext(), NoticeActivity::class.java)
                .putExtra("title", menuAdapter.getItem(position)))
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Counts change after an entry was read, so they are asked for on every return.
        mViewModel.getNoticeUnread(appViewModel.getUserId())
    }

    override fun startObserve() {
        mViewModel.noticeUnreadLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            // Replacing the map and notifying the adapter updates every badge at once. Titles that
            // are missing from the map count as zero.
            menuAdapter.unread = it
            menuAdapter.notifyDataSetChanged()
        }
    }

    override fun providerVMClass(): Class<RemindViewModel> = RemindViewModel::class.java

    private class NoticeMenuAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_notice_home) {
        var unread: Map<String, Int> = emptyMap()

        override fun convert(helper: BaseViewHolder, item: String?) {
            // Counts above 99 display as 99, so a count of 150 shows "99".
            val count = unread[item] ?: 0
            helper.setText(R.id.tvName, item)
                .setText(R.id.tvUnread, count.coerceAtMost(99).toString())
                .setGone(R.id.tvUnread, count > 0)
        }
    }
}
