/*
 * Shows a loading state for two seconds, then opens HealthCycleActivity and finishes itself. The
 * delayed step runs on the main looper, and dismissing the loading state closes this screen early.
 */
package com.galdevex.client.ui.health

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.selvenor.base.BaseVMActivity
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel

class HealthActivity : BaseVMActivity<ApiViewModel>() {

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val runnable: Runnable by lazy {
        Runnable {
            startActivity(Intent(this, HealthCycleActivity::class.java))
            hideLoading()
            finish()
        }
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, true)
    }

    override fun initView() {
        showLoading {
            finish()
        }
        // 显示加载两秒后进入生理期页面
        handler.postDelayed(runnable, 2000)
    }

    override fun initData() {}

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()

        // Removing the pending runnable stops a destroyed activity from still launching the cycle
        // screen when the delay ends.
        handler.removeCallbacks(runnable)
    }

}
