/*
 * Hosts the chat kit's conversation list fragment inside this screen's container, uses
 * ApiViewModel as its view model, and tints the status bar with the main color.
 */
package com.galdevex.client.ui.conversation

import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.addFragment
import com.selvenor.utils.inflate
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.ActivityConversationListBinding
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment

class ConversationListActivity : BaseVMActivity<ApiViewModel>() {

    private val binding by inflate<ActivityConversationListBinding>()

    override fun initView() {
        setImmersionBar(R.color.main_color, true, false)
    }

    override fun initData() {
        // Added in initData under the tag conversationList, inside the binding's container view.
        addFragment(binding.container.id, TUIConversationFragment(),"conversationList")
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
