/*
 * Settings screen whose rows open web pages, profile, contact, write-off, update check, logout and
 * notification settings. Most rows start another activity right away. The update check and the
 * write-off state are requested through the view model. Their results come back as LiveData
 * observed in startObserve, where each observer shows a loading state, hides it on every outcome,
 * and then either navigates or shows a toast.
 */
package com.galdevex.client.ui.setting

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.Version
import com.galdevex.client.databinding.ActivitySettingBinding
import com.galdevex.client.manager.AppUpdateManager
import com.galdevex.client.ui.contact.ContactActivity
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.mine.writeoff.WriteOffActivity
import com.galdevex.client.ui.main.mine.writeoff.WriteOffHintActivity
import com.galdevex.client.ui.setting.profile.InfoActivity
import com.galdevex.client.ui.web.WebActivity
import com.galdevex.client.viewmodel.SettingViewModel

class SettingActivity : BaseBottomMenuVMActivity<SettingViewModel>() {

    // Inflated on first access, which also sets it as the content view
    private val binding by lazy {
        ActivitySettingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun providerVMClass(): Class<SettingViewModel>? = SettingViewModel::class.java

    override fun initView() {}

    override fun initData() {}

    override fun initListener() {
        binding.vAgreement.clickWithTrigger {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://www.client-app.example/userAgreement.html")
            startActivity(intent)
        }
        binding.vPrivacy.clickWithTrigger {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://www.client-app.example/privacyAgreement.html")
            startActivity(intent)
        }
        binding.vProfile.clickWithTrigger {
            startActivity(Intent(this@SettingActivity, InfoActivity::class.java))
        }
        binding.vContactUs.clickWithTrigger {
            startActivity(Intent(this@SettingActivity, ContactActivity::class.java))
        }
        binding.vWriteOff.clickWithTrigger {
            // A role of 0 goes straight to the hint screen with no request; any other role asks
            // the view model for the user's write-off state, handled by the writeOffState observer
            // below.
            if (appViewModel.getRole() == 0) {
                startActivity(Intent(this@SettingActivity, WriteOffHintActivity::class.java))
            } else {
                mViewModel.getWriteOffState(appViewModel.getUserId())
            }
        }
        binding.vAppUpdate.clickWithTrigger {
            // Only starts the request; the dialog or toast comes from the updateLiveData observer.
            mViewModel.updateVersion()
        }
        binding.vExitApp.clickWithTrigger {
            CommonDialog()
                .setContent("是否确认退出登录？")
                .setConfirmClickListener {
                    // Runs only when the dialog's confirm button is pressed; dismissing the dialog
                    // keeps the user logged in.
                    ClientApplication.instant.logout()
                }.show(supportFragmentManager, "exit")
        }
        binding.vNotification.clickWithTrigger {
            // Checked on every tap, so the choice follows the current system setting even if it
            // changed while this screen was open.
            val isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (isOpened) {
                startActivity(Intent(this, NotificationActivity::class.java))
            } else {
                CommonDialog()
                    .setContent(
                        "需要打开手机通知权限",
                        "取消",
                        "前往打开"
                    )
                    .setConfirmClickListener {
                        // Sends the package under the plain "app_package" and "app_uid" keys as
                        // well as Settings.EXTRA_APP_PACKAGE, so the app notification settings
                        // page can identify this app from either key.
                        startActivity(Intent().apply {
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            putExtra("app_package", packageName)
                            putExtra("app_uid", applicationInfo.uid)
                            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        })
                    }
                    .show(supportFragmentManager, "notification")
            }
        }
    }

    override fun startObserve() {
        mViewModel.updateLiveData.observe(this, object : BaseObserver<Version> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Version?, msg: String?) {
                // A null Version or a null versionCode only hides the loading state, with no toast
                // and no dialog.
                val versionCode = t?.versionCode ?: return hideLoading()
                // Compares against a fixed 17: a server versionCode of 17 or lower shows the
                // up-to-date toast, while 18 opens the update dialog with the full Version.
                if (versionCode <= 17) {
                    hideLoading()
                    showToast("已经是最新版本了")
                    return
                }
                hideLoading()
                AppUpdateManager.showUpdateDialog(this@SettingActivity, t)
            }

            override fun onError(t: Version?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.writeOffState.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Int?, msg: String?) {
                hideLoading()
                // State 0 opens WriteOffActivity with write_off_state set to 0, and state 1 opens
                // the hint screen; null or any other value only clears the loading state.
                when (t) {
                    0 -> startActivity(Intent(this@SettingActivity, WriteOffActivity::class.java).apply {
                        putExtra("write_off_state", 0)
                    })

                    1 -> startActivity(Intent(this@SettingActivity, WriteOffHintActivity::class.java))
                }
            }

            // Shows the message from the failed request; the user stays on this screen.
            override fun onError(t: Int?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }
}
