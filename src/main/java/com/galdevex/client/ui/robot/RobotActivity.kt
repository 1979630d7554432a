/*
 * Runs a chat screen with a question-and-answer robot. The user's text appears as a right-side
 * bubble and is sent to the view model, and answers that arrive through LiveData are added as
 * left-side bubbles. chatData is the one list behind RobotChatAdapter, and each path that changes
 * it appends through addChatItem and then notifies the adapter, offset by one for the header view.
 * Non-blank typing queries matching questions for a recommendation list, and tapping one, or a
 * header question, inserts its stored topic and answer locally with no request. The chat button
 * fetches a group id and opens a group chat screen.
 */
package com.galdevex.client.ui.robot

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.RobotQuestionBean
import com.galdevex.client.databinding.ActivityRobotBinding
import com.galdevex.client.databinding.FooterRobotBinding
import com.galdevex.client.databinding.HeaderRobotBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.RobotViewModel
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils

// 在线机器人
class RobotActivity : BaseVMActivity<RobotViewModel>() {

    /**
     * Scoped to the application instance rather than this activity, so user info such as the
     * avatar is read from a store that outlives the screen.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    /**
     * The first access inflates the layout and also calls setContentView, so whichever code
     * touches binding first attaches the view.
     */
    private val binding by lazy {
        ActivityRobotBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * The exit animation is set after super.finish() so it applies to this closing transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.layout_center, R.anim.layout_alpha_hide
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the enter animation is set for the opening transition.
        overridePendingTransition(
            R.anim.layout_alpha_show, R.anim.layout_center
        )
        super.onCreate(savedInstanceState)
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.status_bar_color, false, false)
    }

    /**
     * Shared by reference with chatAdapter, so adding here changes the adapter's data, but the
     * adapter is not told until notifyItemRangeInserted is called.
     */
    private val chatData by lazy { ArrayList<RobotChatItem>() }
    private val chatAdapter by lazy { RobotChatAdapter(chatData) }
    private val headerBinding by lazy { HeaderRobotBinding.inflate(layoutInflater) }
    private val footerBinding by lazy { FooterRobotBinding.inflate(layoutInflater) }
    private val recommendAdapter by lazy { RecommendAdapter() }

    /**
     * Text passed in the "content" extra; initView shows it as a user bubble, and initData sends
     * it for an answer.
     */
    private var intentContent: String? = null
    override fun initView() {
        intentContent = intent.getStringExtra("content")
        if (!intentContent.isNullOrBlank()) {
            // The item is added before the adapter is attached at the chat list setup below, so no
            // notify call is needed here.
            addChatItem(RobotChatItem(RobotChatItem.TYPE_RIGHT, intentContent!!))
        }

        // 设置推荐列表
        binding.recyclerRecommend.layoutManager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If loading the divider drawable throws, the error is printed and the decoration is still
        // added with its default divider.
        try {
            val drawable = ResourcesCompat.getDrawable(
                binding.recyclerRecommend.resources,
                R.drawable.line_h05, null
            )
            drawable?.let {
                decoration.setDrawable(drawable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.recyclerRecommend.addItemDecoration(decoration)
        binding.recyclerRecommend.adapter = recommendAdapter
        recommendAdapter.setOnItemClickListener { _, _, position ->
            val bean = recommendAdapter.getItem(position) ?: return@setOnItemClickListener
            // The list is hidden and the input cleared even when the topic or answer turns out
            // blank and nothing is added.
            binding.recyclerRecommend.visibility = GONE
            binding.edt.setText("")
            val topic = bean.getTopic()
            if (topic.isNullOrBlank()) return@setOnItemClickListener
            val answer = bean.getAnswer()
            if (answer.isNullOrBlank()) return@setOnItemClickListener
            // Adapter position 0 is the header, so the first new item sits at chatData.size + 1;
            // with 3 messages, the pair goes in at positions 4 and 5.
            val startIndex = chatData.size + 1
            addChatItem(RobotChatItem(RobotChatItem.TYPE_RIGHT, topic, appViewModel.userInfoLiveData.value?.avatar))
            addChatItem(RobotChatItem(RobotChatItem.TYPE_LEFT, answer))
            chatAdapter.notifyItemRangeInserted(startIndex, 2)
            scrollToEnd()
        }

        // 设置聊天列表
        binding.recycler.layoutManager = LinearLayoutManager(this).apply {
            // Short chats are laid out from the bottom of the list, next to the input.
            this.stackFromEnd = true
        }
        binding.recycler.adapter = chatAdapter

        // 设置机器人头
        chatAdapter.setHeaderView(headerBinding.root)
        // Same local insert as a recommendation tap: the stored topic and answer are added as a
        // pair, and no answer request is made.
        headerBinding.robotView.onItemClick = onItemClick@{
            val topic = it.getTopic()
            if (topic.isNullOrBlank()) return@onItemClick
            val answer = it.getAnswer()
            if (answer.isNullOrBlank()) return@onItemClick
            val startIndex = chatData.size + 1
            addChatItem(RobotChatItem(RobotChatItem.TYPE_RIGHT, topic, appViewModel.userInfoLiveData.value?.avatar))
            addChatItem(RobotChatItem(RobotChatItem.TYPE_LEFT, answer))
            chatAdapter.notifyItemRangeInserted(startIndex, 2)
            scrollToEnd()
        }
        // Reloads the header's question set through questionsLiveData.
        headerBinding.robotView.onChangeClick = {
            mViewModel.getRobotQuestions()
        }

        // 设置聊天尾
        chatAdapter.setFooterView(footerBinding.root)
        // Runs before any answer arrives, so it only brings a message from the intent into view.
        scrollToEnd()
    }

    override fun initListener() {
        binding.btnChat.clickWithTrigger {
            // The group id comes back through groupIdLiveData, whose observer opens the chat.
            mViewModel.getGroupId(appViewModel.getUserId())
        }
        binding.btnSend.clickWithTrigger {
            if (binding.edt.text.isNullOrBlank()) {
                showToast("请输入内容")
                return@clickWithTrigger
            }
            // Position offset by one for the header, as in the other inserts.
            val startIndex = chatData.size + 1
            addChatItem(RobotChatItem(RobotChatItem.TYPE_RIGHT, binding.edt.text.toString(), appViewModel.userInfoLiveData.value?.avatar))
            chatAdapter.notifyItemRangeInserted(startIndex, 1)
            scrollToEnd()

            // Must read the text before it is cleared on the next line; clearing also fires
            // afterTextChanged, which hides the recommendations.
            mViewModel.getRobotAnswer(binding.edt.text.toString())

            binding.edt.setText("")
        }
        binding.edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each non-blank edit sends a new keyword query, and blank text hides the list at
            // once.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.recyclerRecommend.visibility = GONE
                } else {
                    binding.recyclerRecommend.visibility = VISIBLE
                    mViewModel.getRobotQuestionsByKey(s.toString())
                }
            }
        })
    }

    override fun initData() {
        mViewModel.getRobotQuestions()
        // Relies on initView having already read intentContent; blank text sends no request.
        intentContent?.takeIf { it.isNotBlank() }?.let {
            mViewModel.getRobotAnswer(it)
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            keyQuestionsLiveData.observe(this@RobotActivity, object : BaseObserver<List<RobotQuestionBean?>> {
                override fun onSuccess(data: List<RobotQuestionBean?>?, msg: String?) {
                    if (data == null) return
                    // The input is checked again because a reply can arrive after the text was
                    // cleared, and then the list stays hidden.
                    if (data.isNotEmpty() && !binding.edt.text.isNullOrBlank()) {
                        recommendAdapter.setNewData(data)
                        binding.recyclerRecommend.visibility = VISIBLE
                    } else {
                        binding.recyclerRecommend.visibility = GONE
                    }
                }

                override fun onError(data: List<RobotQuestionBean?>?, msg: String?) {
                }

                override fun onLoading() {
                }
            })
            questionsLiveData.observe(this@RobotActivity, object : BaseObserver<List<RobotQuestionBean?>> {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(data: List<RobotQuestionBean?>?, msg: String?) {
                    hideLoading()
                    // Hands the question list to the header's robot view.
                    headerBinding.robotView.setNewData(data as MutableList<RobotQuestionBean>?)
                }

                override fun onError(data: List<RobotQuestionBean?>?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
            answerLiveData.observe(this@RobotActivity, object : BaseObserver<String> {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(data: String?, msg: String?) {
                    hideLoading()
                    // A null answer adds nothing and does not scroll.
                    if (data == null) return
                    // The answer is inserted after the user bubble that was already added when
                    // sending.
                    val startIndex = chatData.size + 1
                    addChatItem(RobotChatItem(RobotChatItem.TYPE_LEFT, data))
                    chatAdapter.notifyItemRangeInserted(startIndex, 1)
                    scrollToEnd()
                }

                override fun onError(data: String?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
            groupIdLiveData.observe(this@RobotActivity, object : BaseObserver<String> {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(data: String?, msg: String?) {
                    hideLoading()
                    if (data == null) return
                    // The Bundle given to the callback becomes the extras of the group chat
                    // activity intent.
                    ContactUtils.startChatActivity(data, 2, "平台在线客服", "Meeting") {
                        val intent = Intent(this@RobotActivity, MyTUIGroupChatActivity::class.java)
                        intent.putExtras(it)
                        startActivity(intent)
                    }
                }

                override fun onError(data: String?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
        }
    }

    override fun providerVMClass(): Class<RobotViewModel>? {
        return RobotViewModel::class.java
    }

    private fun startChatActivity(chatId: String, chatName: String) {
        // An empty id returns without opening any screen.
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        // 打开群聊界面
        val intent = Intent(this@RobotActivity, MyTUIGroupChatActivity::class.java).apply {
            putExtra("chatId", chatId)
            putExtra("chatName", chatName)
            putExtra("chatType", 2)
            putExtra("groupType", "Meeting")
        }
        startActivity(intent)
    }

    /**
     * Only appends; each caller must notify the adapter, except before the adapter is attached.
     */
    private fun addChatItem(item: RobotChatItem) {
        chatData.add(item)
    }

    /**
     * itemCount includes the header and footer, so this scrolls to the footer as the last
     * position.
     */
    private fun scrollToEnd() {
        if (binding.recycler.adapter != null) {
            binding.recycler.scrollToPosition(
                binding.recycler.adapter!!.itemCount - 1
            )
        }
    }

    class RecommendAdapter : BaseQuickAdapter<RobotQuestionBean, BaseViewHolder>(R.layout.view_robot_item) {
        override fun convert(holder: BaseViewHolder, item: RobotQuestionBean?) {
            // Null items bind nothing; otherwise the row shows only the topic.
            if (item == null) return
            holder.setText(R.id.tv, item.getTopic())
        }
    }

    /**
     * The layout is picked from each item's type, so any type value without a registered layout
     * has no view.
     */
    class RobotChatAdapter(data: MutableList<RobotChatItem>) : BaseMultiItemQuickAdapter<RobotChatItem, BaseViewHolder>(data) {
        init {
            addItemType(RobotChatItem.TYPE_LEFT, R.layout.item_robot_chat_left)
            addItemType(RobotChatItem.TYPE_RIGHT, R.layout.item_robot_chat_right)
        }

        override fun convert(holder: BaseViewHolder, item: RobotChatItem?) {
            if (item == null) return
            when (item.type) {
                RobotChatItem.TYPE_LEFT -> {}
                // Only user bubbles load a portrait; the one from intent content has none, so null
                // is passed.
                RobotChatItem.TYPE_RIGHT -> {
                    val portraitView = holder.getView<ImageView>(R.id.ivPortrait)
                    GlideHelper.loadPortrait(item.portrait, portraitView)
                }
            }
            // Set for both types after the branch.
            holder.setText(R.id.tvContent, item.content)
        }
    }

    /**
     * TYPE_LEFT holds robot answers and TYPE_RIGHT holds user messages; portrait is only given for
     * user bubbles, and only when the user info has an avatar.
     */
    class RobotChatItem(val type: Int, val content: String, val portrait: String? = null) : MultiItemEntity {

        override fun getItemType(): Int {
            return type
        }

        companion object {
            val TYPE_LEFT = 0
            val TYPE_RIGHT = 1
        }
    }
}
