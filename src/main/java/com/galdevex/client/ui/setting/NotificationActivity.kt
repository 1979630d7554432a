/*
 * Lists the user's notification settings as switch rows and flips a row only after the server
 * confirms the change. initData requests the list, and the items observer builds one
 * SwitchItemView per entry. A tap records that row in actionItemView before asking the view model
 * to switch it, and the switch observer then toggles the recorded row or shows the error message.
 */
package com.galdevex.client.ui.setting

import com.selvenor.api.BaseObserver
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.NotificationBean
import com.galdevex.client.databinding.ActivityNotificationBinding
import com.galdevex.client.viewmodel.NotificationViewModel
import com.galdevex.client.widget.SwitchItemView

/**
 * title: 消息提醒
 */
class NotificationActivity : BaseBottomMenuVMActivity<NotificationViewModel>() {

    /**
     * Inflating also sets the content view, so the screen stays empty until binding is first read.
     */
    private val binding by lazy { ActivityNotificationBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }

    /**
     * Holds the row whose switch request was sent last; it is set on tap and read when
     * switchLiveData reports success.
     */
    var actionItemView : SwitchItemView?= null

    override fun initView() {
        // Reading binding here forces the lazy inflation and setContentView before any rows are
        // added.
        binding

    }

    override fun initData() {
        mViewModel.getLetterCityList(appViewModel.getUserId())
    }

    override fun startObserve() {
        mViewModel.apply {
            itemsLiveData.observe(this@NotificationActivity, object : BaseObserver<List<NotificationBean>>{
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(t: List<NotificationBean>?, msg: String?) {
                    hideLoading()
                    // A null list adds no rows.
                    t?.forEach {
                        SwitchItemView(this@NotificationActivity).apply {
                            setName(it?.name)
                            setSwitch(it?.notificationSwitch)
                            binding.itemGroupView.addView(this)
                            onSwitchListener = object: SwitchItemView.OnSwitchListener {
                                override fun onSwitch() {
                                    // this@apply is the row view, not the listener, so the success
                                    // handler toggles the tapped row.
                                    actionItemView = this@apply
                                    mViewModel.switchNotification(it?.id?.toString())
                                }
                            }
                        }
                    }
                }

                override fun onError(t: List<NotificationBean>?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

            })
            switchLiveData.observe(this@NotificationActivity, object : BaseObserver<Any>{
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(t: Any?, msg: String?) {
                    hideLoading()
                    // The row changes only here, so a failed request leaves its switch as it was.
                    actionItemView?.toggle()
                }

                override fun onError(t: Any?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

            })
        }
    }

    override fun providerVMClass(): Class<NotificationViewModel> {
        return NotificationViewModel::class.java
    }
}
