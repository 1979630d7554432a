/*
 * Shows a version-update dialog and drives the APK download through the appupdate library's
 * DownloadManager. Tapping apply in showUpdateDialog swaps the buttons for a progress bar and
 * calls startDown. startDown configures a forced-upgrade download and feeds percentage progress
 * into that bar. The Version's onlyUpdate value decides whether the dialog can be closed: 0 lets
 * it simply dismiss, while other values end in exitApp.
 */
package com.galdevex.client.manager

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.LogUtils
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.Version
import com.galdevex.client.databinding.DialogCheckVersionBinding

object AppUpdateManager {

    private fun startDown(configBean: Version?, progressBar: ProgressBar, activity: Activity){
        val configuration = UpdateConfiguration()
            .setEnableLog(true)
            .setJumpInstallPage(true)
            .setDialogButtonTextColor(Color.WHITE)
            .setOnDownloadListener(object : OnDownloadListenerAdapter() {
                override fun downloading(max: Int, progress: Int) {
                    super.downloading(max, progress)
                    // The bar is fixed at 0–100, so raw byte counts are converted to a percent.
                    progressBar.max = 100
                    // Converting to double avoids integer division. For example, progress 500000
                    // of max 2000000 gives 0.25 × 100 = 25.
                    progressBar.progress = ((progress / max.toDouble()) * 100).toInt()
                    LogUtils.d("download x $max  $progress")
                }
            })
            .setShowNotification(true)
            .setShowBgdToast(true)
            .setForcedUpgrade(true)

        val manager =
            DownloadManager.getInstance(activity)
        // A timestamp name gives each download a distinct file name.
        manager.apkName = System.currentTimeMillis().toString() + ".apk"
        manager.apkUrl = configBean?.url
        manager.smallIcon = R.mipmap.ic_launcher
        // setConfiguration returns the manager, so the description is set on that same instance.
        manager.setShowNewerToast(true).setConfiguration(configuration)
            .apkDescription = configBean?.versionDes
        manager.download()
    }

    fun showUpdateDialog(activity: Activity, version: Version?) {
        val dialog = Dialog(activity)
        val binding = DialogCheckVersionBinding.inflate(LayoutInflater.from(activity))
        binding.tvVersionContent.text = version?.versionDes
        binding.pb.visibility = View.GONE
        binding.apply.visibility = View.VISIBLE
        binding.cancel.visibility = View.VISIBLE
        binding.apply.setOnClickListener {
                binding.pb.visibility = View.VISIBLE
                binding.apply.visibility = View.GONE
                binding.cancel.visibility = View.GONE
                startDown(version, binding.pb, activity)

        }
        binding.cancel.setOnClickListener {
            // Only onlyUpdate == 0 just closes the dialog. Any other value, or a null version,
            // exits the app.
            if (version?.onlyUpdate == 0){
                dialog.dismiss()
            } else{
                ClientApplication.instant.exitApp()
            }
        }
        dialog.setOnDismissListener {
            // Because this listener checks for exactly 1, dismissing the dialog only exits for
            // that value. The cancel path with 0 therefore closes without exiting.
            if (version?.onlyUpdate == 1){
                ClientApplication.instant.exitApp()
            }
        }
        // Taps outside the dialog and the back key can close it only when onlyUpdate is 0.
        dialog.setCanceledOnTouchOutside(version?.onlyUpdate == 0)
        dialog.setCancelable(version?.onlyUpdate == 0)
        dialog.setContentView(binding.root)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER_HORIZONTAL)
        dialog.show()

    }

}
