/*
 * Extends the group chat page of the chat UI kit so that history loads through a view model and a
 * single floating button covers the end of a customer session. The button moves between three
 * states: hidden (0), "end session" (1) and "rate service" (2). Ending a session confirms in a
 * dialog, sends a closing text, asks IMViewModel to end it, then switches the button to rating and
 * clicks it, which opens the rating dialog. Rating options are fetched once, kept in config, and a
 * published rating hides the button.
 */
package com.galdevex.client.ui.robot

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.utils.ToastUtil
import com.selvenor.utils.clickWithTrigger
import com.solvinia.utils.ChatMessageHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ChatMessageBean
import com.galdevex.client.bean.ChatRatingBean
import com.galdevex.client.ui.dialog.CloseChatDialog
import com.galdevex.client.ui.dialog.RatingDialog
import com.galdevex.client.viewmodel.ChatMessageViewModel
import com.galdevex.client.viewmodel.ChatRatingViewModel
import com.galdevex.client.viewmodel.IMViewModel
import com.galdevex.client.widget.TouchMoveTextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

class MyTUIGroupChatFragment : TUIGroupChatFragment() {

    private val mViewMode: ChatMessageViewModel by lazy {
        ViewModelProvider(this).get(ChatMessageViewModel::class.java)
    }
    private val ratingViewModel: ChatRatingViewModel by lazy {
        ViewModelProvider(this).get(ChatRatingViewModel::class.java)
    }
    private val imViewModel: IMViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IMViewModel::class.java)
    }

    private val chatMessageHelper: ChatMessageHelper by lazy {
        ChatMessageHelper()
    }
    /**
     * Set by the history load hook and completed later by the messageLiveData observer; only the
     * most recently passed callback is kept.
     */
    private var callback: IUIKitCallback<List<V2TIMMessage>>? = null
    private var config: List<ChatRatingBean>? = null
    var customerInfo: GroupMemberInfo? = null
    /**
     * -1 matches no real state, so the first refreshCloseView call always applies.
     */
    private var state = -1

    private val closeView by lazy {
        baseView.findViewById<TouchMoveTextView>(R.id.btnClose)
    }

    override fun initView() {
        super.initView()
        // The button is shown at once; initCloseView below may hide it again after the customer
        // lookup answers.
        refreshCloseView(1)
        TUIChatConfigs.getConfigs().generalConfig.isShowRead = false
        // The kit calls this hook to page older messages; the result reaches the kit
        // asynchronously through the stored callback.
        TUIChatService.getInstance().setLoadMassageFromDanDan { chatId, count, lastTime, callback ->
            this@MyTUIGroupChatFragment.callback = callback
            mViewMode.getChatMessages(chatId, lastTime, count)
        }
        startObserve()

        initCloseView()
    }

    private fun startObserve() {
        mViewMode.messageLiveData.observe(this, object : BaseObserver<List<ChatMessageBean>> {
            override fun onLoading() {
            }

            // Each bean is converted on its own: a null result or a thrown exception drops just
            // that message, so the list passed on can be shorter than t, and a null t gives an
            // empty list.
            override fun onSuccess(t: List<ChatMessageBean>?, msg: String?) {
                val list = mutableListOf<V2TIMMessage>()
                t?.forEach {
                    try {
                        val message = chatMessageHelper.transfer(it)
                        if (message != null) {
                            list.add(message)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                callback?.onSuccess(list)
            }

            override fun onError(t: List<ChatMessageBean>?, msg: String?) {
                callback?.onError("", -1, "")
            }
        })
        ratingViewModel.configLiveData.observe(this, object : BaseObserver<List<ChatRatingBean>> {
            override fun onLoading() {
                showLoading()
            }

            // A null list leaves config null, so showRatingDialog shows nothing and returns false.
            override fun onSuccess(t: List<ChatRatingBean>?, msg: String?) {
                hideLoading()
                config = t
                showRatingDialog()
            }

            override fun onError(t: List<ChatRatingBean>?, msg: String?) {
                hideLoading()
                ToastUtil.show(requireContext(), msg)
            }
        })
        ratingViewModel.publishLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            // State 0 hides the button, so a session can be rated only once from this page.
            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                refreshCloseView(0)
                ToastUtil.show(requireContext(), "评价成功")
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                ToastUtil.show(requireContext(), msg)
            }
        })
        imViewModel.endSession.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            // The state change must come before performClick so that the click runs the rating
            // listener, not the end-session one.
            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                (presenter as MyGroupChatPresenter).setNeedCustomer()
                refreshCloseView(2)
                closeView.performClick()
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                ToastUtil.show(requireContext(), msg)
            }
        })
    }

    private fun refreshCloseView(state: Int) {
        // Returning early on an unchanged state also skips rebinding the click listener.
        if (this.state == state) return
        this.state = state
        when (state) {
            1 -> {
                closeView.visibility = View.VISIBLE
                closeView.setBackgroundResource(R.drawable.bg_circle_main)
                closeView.text = "结束会话"
                closeView.clickWithTrigger {
                    closeChat()
                }
            }
            2 -> {
                closeView.visibility = View.VISIBLE
                closeView.setBackgroundResource(R.drawable.bg_circle_6166af)
                closeView.text = "服务评价"
                closeView.clickWithTrigger {
                    // The first click with no cached config only fetches it; the dialog then opens
                    // from the configLiveData observer.
                    if (!showRatingDialog()) {
                        ratingViewModel.getChatRatingConfig()
                    }
                }
            }
            else -> {
                closeView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true only when config is cached and the dialog was shown; callers fetch the config
     * on false.
     */
    internal fun showRatingDialog(): Boolean {
        return if (config != null) {
            RatingDialog.newInstance(config)
                .setConfirmClickListener { _, star, description ->
                    ratingViewModel.publishChatRating(
                        customerInfo?.account,
                        description,
                        star?.toString(),
                        V2TIMManager.getInstance().loginUser
                    )
                }.show(childFragmentManager, "rating")
            true
        } else {
            false
        }
    }

    /**
     * A missing customer or a lookup error hides the button instead of offering to end the
     * session.
     */
    internal fun closeChat() {
        getCustomerMember(
            object : IUIKitCallback<GroupMemberInfo> {
                override fun onSuccess(data: GroupMemberInfo?) {
                    if (data == null) {
                        refreshCloseView(0)
                    } else {
                        customerInfo = data
                        CloseChatDialog().setConfirmClickListener {
                            // The closing text is sent before the end-session request, so it goes
                            // out even if that request fails.
                            presenter.sendMessage(
                                ChatMessageBuilder.buildTextMessage("当前会话已结束") as TUIMessageBean,
                                false,
                                null
                            )
                            imViewModel.endSession(
                                chatInfo.id,
                                V2TIMManager.getInstance().loginUser,
                                customerInfo?.account
                            )
                        }.show(childFragmentManager, "close")
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    refreshCloseView(0)
                }
            }
        )
    }

    /**
     * Decides whether the button stays visible: a customer found keeps state 1, otherwise state 0.
     */
    private fun initCloseView() {
        getCustomerMember(object : IUIKitCallback<GroupMemberInfo> {
            override fun onSuccess(data: GroupMemberInfo?) {
                if (data == null) {
                    refreshCloseView(0)
                } else {
                    refreshCloseView(1)
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                refreshCloseView(0)
            }
        })
    }

    /**
     * With any other presenter type the callback is never called, so the button keeps its current
     * state.
     */
    private fun getCustomerMember(callback: IUIKitCallback<GroupMemberInfo>) {
        if (presenter is MyGroupChatPresenter) {
            (presenter as MyGroupChatPresenter).getCustomerMember(callback)
        }
    }

    /**
     * Loading indicators appear only when the host is MyTUIGroupChatActivity; with any other host
     * this does nothing.
     */
    private fun showLoading() {
        if (requireActivity() is MyTUIGroupChatActivity) {
            (requireActivity() as MyTUIGroupChatActivity).showLoading()
        }
    }

    private fun hideLoading() {
        if (requireActivity() is MyTUIGroupChatActivity) {
            (requireActivity() as MyTUIGroupChatActivity).hideLoading()
        }
    }

    /**
     * While the notice is shown the button is hidden, so a session cannot be ended during the
     * wait.
     */
    fun showWaitingView(value: String) {
        chatView.noticeLayout.visibility = View.VISIBLE
        chatView.noticeLayout.content.text = value
        chatView.noticeLayout.contentExtra.visibility = View.GONE
        refreshCloseView(0)
    }

    /**
     * Always returns the button to the end-session state, without checking again for a customer
     * member.
     */
    fun hideWaitingView() {
        chatView.noticeLayout.visibility = View.GONE
        refreshCloseView(1)
    }
}
