/*
 * Turns a group chat screen into a service-request flow: when the presenter reports a sent
 * message, the activity asks the view model for service and shows a waiting banner in the
 * fragment. initChat sets a robot avatar and hides left-side names. It then passes the GroupInfo
 * to the fragment as an argument and wires one presenter to both the activity and the fragment.
 * Finally it starts observing the request LiveData, which drives a loading dialog.
 */
package com.galdevex.client.ui.robot

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.dialog.LoadingDialog
import com.galdevex.client.R
import com.galdevex.client.viewmodel.IMViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageProperties
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class MyTUIGroupChatActivity: TUIGroupChatActivity(),MyGroupChatPresenter.OnSendListener {
    companion object {
        private const val TAG = "MyTUIGroupChatActivity"
    }
    private var loadingDialog: LoadingDialog? = null
    private val imViewModel: IMViewModel by lazy { ViewModelProvider(this)[IMViewModel::class.java] }
    private val presenter by lazy { MyGroupChatPresenter() }
    private val chatFragment : MyTUIGroupChatFragment by lazy {
        MyTUIGroupChatFragment()
    }

    override fun initChat(chatInfo: ChatInfo) {
        TUIChatLog.i(TAG, "inti chat $chatInfo")
        if (!TUIChatUtils.isGroupChat(chatInfo.type)) {
            TUIChatLog.e(TAG, "init group chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init group chat failed.")
        }

        // These settings go on the instance returned by getInstance() and are applied before the
        // fragment is attached.
        MessageProperties.getInstance().leftAvatar = R.drawable.ic_default_portrait_robot
        MessageProperties.getInstance().setLeftNameVisibility(View.GONE)

        val mGroupInfo = chatInfo as GroupInfo


        val bundle = Bundle()
        bundle.putSerializable("chatInfo", mGroupInfo)
        chatFragment.arguments = bundle

        // The presenter gets its listeners and this activity as its send listener before the
        // fragment receives it, so sends from the fragment arrive in onSend.
        presenter.initListener()
        presenter.setOnSendListener(this)
        chatFragment.setPresenter(presenter)
        // commitAllowingStateLoss lets the replace go ahead even after the activity state is
        // saved, but the change is lost if that state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss()
        initViewModel()
    }

    override fun onSend(message: TUIMessageBean) {
        // Sends the logged-in user's id and the message's display text, then shows the waiting
        // text at once without waiting for the request result.
        imViewModel.requestService(V2TIMManager.getInstance().loginUser, message.onGetDisplayString())
        chatFragment.showWaitingView("当前人工客服较忙，请稍后……")
    }

    /**
     * Hides the waiting view that onSend showed.
     */
    override fun onHideTip() {
        chatFragment.hideWaitingView()
    }

    private fun initViewModel() {
        // The observer is tied to this activity's lifecycle. Success only closes the dialog, and
        // an error also toasts its message.
        imViewModel.requestServiceLiveData.observe(this, object :
            BaseObserver<String> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: String?, msg: String?) {
                hideLoading()

            }

            override fun onError(data: String?, msg: String?) {
                hideLoading()
                ToastUtil.toastShortMessage(msg)
            }
        })
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
            loadingDialog!!.addOnDismissListener {
                // Clearing the field on dismiss makes the next showLoading create a new dialog.
                loadingDialog = null
            }
        }
        // The isAdded check avoids showing the dialog twice, and showNow commits at once, so
        // isAdded is true right after it.
        if (!loadingDialog!!.isAdded && !this.isFinishing) {
            loadingDialog!!.showNow(supportFragmentManager, "loading")
        }
    }

    fun hideLoading() {
        // If no dialog exists there is nothing to hide.
        val dialog = loadingDialog ?: return
        if (dialog.isAdded) {
            dialog.dismiss()
        }
    }
}
