/*
 * Shows one list that merges an optional customer service conversation, always kept at index 0,
 * with the system notices that follow it. A pull to refresh, also started on load, sends two view
 * model requests, and each has its own observer. Both observers edit the shared noticeList and
 * then redraw the adapter. The responses may arrive in either order, so each observer rebuilds
 * only its own part of the list and keeps the other part. Tapping the conversation entry opens the
 * group chat screen.
 */
package com.galdevex.client.ui.notice

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.bean.SystemNoticeBean
import com.galdevex.client.databinding.FragmentSystemNoticeBinding
import com.galdevex.client.ui.robot.MyTUIGroupChatActivity
import com.galdevex.client.viewmodel.NoticeViewModel
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter

class SystemNoticeFragment : BaseVMFragment<NoticeViewModel>(R.layout.fragment_system_notice) {
    private val binding by FragmentBindingDelegate(FragmentSystemNoticeBinding::class.java)
    private val presenter by lazy { ConversationPresenter() }
    private val noticeList by lazy { ArrayList<SystemNoticeItem>() }
    private val noticeAdapter by lazy { SystemNoticeAdapter(noticeList) }
    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.getSystemNotice()
            mViewModel.getConversationInfo()
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = noticeAdapter
        // The observers change only noticeList and then call notifyDataSetChanged; they never pass
        // the adapter a new list.
        noticeAdapter.setNewData(noticeList)
        noticeAdapter.setOnItemClickListener { _, _, position ->
            if (noticeAdapter.getItemViewType(position) == 1) {//跳转客服聊天
                startActivity(Intent(requireActivity(), MyTUIGroupChatActivity::class.java).apply {
                    putExtra("chatId", (noticeAdapter.getItem(position)?.item as ConversationInfo).id)
                    putExtra("chatName", "在线客服")
                    // 2 is the same chat type that startChatActivity uses for group chats.
                    putExtra("chatType", 2)
                    putExtra("groupType", "Meeting")
                })
            }
        }
        noticeAdapter.setEmptyView(R.layout.empty_layout, binding.recycler)
    }

    override fun initData() {
        // autoRefresh fires the refresh listener, so the first load runs the same two requests as
        // a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.systemNoticeLiveData.observe(this, object : BaseObserver<List<SystemNoticeBean>> {
            override fun onSuccess(t: List<SystemNoticeBean>?, msg: String?) {
                // Only this observer ends the refresh animation; the conversation observer never
                // does.
                binding.refreshLayout.finishRefresh()
                //在线客服
                val onlineChat = if (noticeList.isNotEmpty() && noticeList[0].item is ConversationInfo) noticeList[0] else null
                noticeList.clear()
                onlineChat?.let { noticeList.add(it) }
                // If t is null, only the conversation is left, or nothing is left and the empty
                // view shows.
                t?.forEach { noticeList.add(SystemNoticeItem(it)) }
                noticeAdapter.notifyDataSetChanged()
            }

            override fun onError(t: List<SystemNoticeBean>?, msg: String?) {
                binding.refreshLayout.finishRefresh()
                showToast(msg)
            }

            override fun onLoading() {}
        })
        mViewModel.conversationInfoLiveData.observe(this, object : BaseObserver<ConversationInfo> {
            override fun onSuccess(t: ConversationInfo?, msg: String?) {
                // Replaces the old entry. [old, n1] with t = new becomes [new, n1], and with t =
                // null it becomes [n1].
                if (noticeList.isNotEmpty() && noticeList[0].item is ConversationInfo) noticeList.removeAt(0)
                if (t != null)
                    noticeList.add(0, SystemNoticeItem(t))
                noticeAdapter.notifyDataSetChanged()
            }

            // On error the current conversation entry stays and no toast is shown.
            override fun onError(t: ConversationInfo?, msg: String?) {
            }

            override fun onLoading() {}
        })
    }

    private fun startChatActivity(conversationInfo: ConversationInfo) {
        val bundle = Bundle().apply {
            putInt("chatType", if (conversationInfo.isGroup) 2 else 1)
            putString("chatId", conversationInfo.id)
            putString("chatName", conversationInfo.title)
            // Draft fields go into the bundle only when a draft exists.
            if (conversationInfo.draft != null) {
                putString("draftText", conversationInfo.draft.draftText)
                putLong("draftTime", conversationInfo.draft.draftTime)
            }
            putBoolean("isTopChat", conversationInfo.isTop)
            // The icon and group type are sent only for group chats.
            if (conversationInfo.isGroup) {
                putString("faceUrl", conversationInfo.iconPath)
                putString("groupType", conversationInfo.groupType)//群组类型
            }
        }
        // Opens a screen by its registered name, using the group or one-to-one screen to match
        // isGroup.
        if (conversationInfo.isGroup) TUICore.startActivity("TUIGroupChatActivity", bundle)
        else TUICore.startActivity("TUIC2CChatActivity", bundle)

    }

    override fun providerVMClass() = NoticeViewModel::class.java
}
