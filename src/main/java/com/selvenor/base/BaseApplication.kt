/*
 * Initialises AutoSize at startup with multi-process support, with logging off and with the full
 * device size used for scaling.
 */
package com.selvenor.base

import android.app.Application
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initAutoSize()
    }

    private fun initAutoSize() {
        AutoSize.initCompatMultiProcess(applicationContext)
        AutoSizeConfig.getInstance().setLog(false).isUseDeviceSize = true
    }
}
