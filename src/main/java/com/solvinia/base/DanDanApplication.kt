/*
 * Application base that keeps app-wide state: persisted token, user and consent values, a lazily
 * created ViewModelStore, and IM SDK setup that starts once the user has agreed or logged in. It
 * registers itself for activity lifecycle callbacks to track daily usage. Created activities count
 * one open per day, and started and stopped activities accumulate foreground seconds. On each
 * resume it may hand the day's totals to the listener, until reportAppLiveTimeSuccess records
 * today as uploaded.
 */
package com.solvinia.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.base.BaseApplication
import com.selvenor.utils.ActivityUtils
import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.SharedPref
import com.example.dandanbase.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tuicore.TUILogin
import kotlin.properties.Delegates

abstract class DanDanApplication : BaseApplication(), ViewModelStoreOwner,
    Application.ActivityLifecycleCallbacks {

    protected var mViewModelStore: ViewModelStore? = null

    var token: String by SharedPref(this, "token", "")
    var userInfoJsonStr: String by SharedPref(this, "user", "")
    protected var agree: Boolean by SharedPref(this, "agree", false)
    private var appTimeDate: String by SharedPref(this, "appTimeDate", "")
    /**
     * Foreground seconds accumulated for the day stored in appTimeDate; this is reset to 0 when
     * that date changes.
     */
    private var appTime: Long by SharedPref(this, "appTime", 0L)
    private var appOpenCount: Int by SharedPref(this, "appOpenCount", 0)
    private var appTimeUploadDate: String by SharedPref(this, "appTimeUploadDate", "")

    private val datePattern = "yyyyMMdd"
    /**
     * Wall-clock milliseconds at which activityCount last rose from 0.
     */
    private var startTime: Long = 0
    /**
     * Number of activities that have been started but not yet stopped.
     */
    private var activityCount = 0
    /**
     * Whether the most recently stopped activity was stopping for a configuration change, so its
     * recreation is not counted as a new open.
     */
    private var isChangingConfig = false

    private var onAppLiveTimeListener: OnAppLiveTimeListener? = null

    abstract val APPID: String

    abstract val v2TIMSDKListener: V2TIMSDKListener

    abstract fun handleAuthError(code: Int?, msg: String?)

    /**
     * Becomes false once initAfterAgree has run, so isAgree does not initialise the IM SDK a
     * second time in this process.
     */
    private var isFirstInitAfterAgree: Boolean = true


    companion object {

        /**
         * Runs when the class is first initialised and sets the global SmartRefreshLayout header
         * and footer factories.
         */
        init {
            //添加Header
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                MaterialHeader(context).setColorSchemeResources(R.color.main_color)//全局设置主题颜色
            }
            //添加Footer
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context).setDrawableSize(20F).setFinishDuration(0)
            }
        }
        /**
         * Assigned in onCreate; reading it earlier throws IllegalStateException because of
         * Delegates.notNull.
         */
        var instant: DanDanApplication by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        // Must be assigned before initAfterAgree, which passes instant to TUILogin.init.
        instant = this
        if (agree || isLogin()) {
            initAfterAgree()
        }

    }

    open fun initAfterAgree() {
        isFirstInitAfterAgree = false
        // APPID must be a plain decimal integer string (ClientApplication takes it from the
        // im.appid setting), or toInt throws here.
        val sdkAppId: Int = APPID.toInt()
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_NONE

        TUILogin.init(instant, sdkAppId, config, v2TIMSDKListener)
    }


    open fun isAgree(agree: Boolean) {
        // Only a change is acted on. Agreeing initialises the SDK unless that already happened,
        // and withdrawing only persists false without undoing the init.
        if (this.agree != agree) {
            this.agree = agree
            if (agree) {
                if (isFirstInitAfterAgree) {
                    initAfterAgree()
                }
            }
        }
    }

    fun isAgree() = agree

    fun isLogin() = token.isNotBlank()

    fun exitApp() {
        ActivityUtils.instance.exitApp(this)
    }

    fun logoutIM() {
        TUILogin.logout(null)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Clearing the store clears the ViewModels it holds; the next getViewModelStore call
        // creates a fresh store.
        mViewModelStore?.clear()
        mViewModelStore = null
    }

    override fun getViewModelStore(): ViewModelStore {
        if (mViewModelStore == null) {
            mViewModelStore = ViewModelStore()
        }
        return mViewModelStore!!
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //启动应用，appOpenCount+1
        val todayDate = getTodayDate()
        // The yyyyMMdd key differs on the first activity created on a new day, which restarts that
        // day's counters.
        if (todayDate != appTimeDate) {
            //当日第一次打开应用，appOpenCount和appTime做相关初始化
            appTimeDate = todayDate
            appOpenCount = 0
            appTime = 0L
        }

        // onActivityCreated runs before onActivityStarted, so a count of 0 here means no activity
        // is visible; unless the last stop was a configuration change, this is a fresh open.
        if (activityCount == 0 && !isChangingConfig) {
            appOpenCount += 1
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Timing starts only when the first activity becomes visible, so switching between
        // activities does not restart it.
        if (activityCount == 0) {
            startTime = System.currentTimeMillis()
        }
        activityCount += 1
    }

    override fun onActivityResumed(activity: Activity) {
        // Skips the check once today's upload has been reported.
        if (appTimeUploadDate == getTodayDate()) {
            return
        }

        // Stored seconds plus the running session, e.g. appTime 100 with a session started 50 s
        // ago gives 150.
        val totalTimeCount = appTime + getAppLiveTime()
        //应用打开3次及以上时间无需限制，否则，只上传当日时间大于3分钟
        if (appOpenCount < 3 && totalTimeCount <= 180) {
            return
        }

        onAppLiveTimeListener?.onUpload(
            appOpenCount,
            if (totalTimeCount < 180) {
                //至少上传3分钟
                180
            } else {
                totalTimeCount
            }
        )

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        isChangingConfig = activity.isChangingConfigurations
        activityCount -= 1
        //App退出到后台-累计应用打开时长
        if (activityCount < 1) {
            appTime += getAppLiveTime()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    private fun getAppLiveTime(): Long {
        // Integer division truncates to whole seconds.
        return (System.currentTimeMillis() - startTime) / 1000
    }

    private fun getTodayDate(): String {
        return DateStrUtils.long2Date(System.currentTimeMillis(), datePattern)
    }

    fun setOnAppLiveTimeListener(onAppLiveTimeListener: OnAppLiveTimeListener) {
        this.onAppLiveTimeListener = onAppLiveTimeListener
    }

    fun reportAppLiveTimeSuccess(millis: Long) {
        // Formatting with the same pattern means that, when millis falls today, onActivityResumed
        // stops offering uploads for the rest of that day.
        appTimeUploadDate = DateStrUtils.long2Date(millis, datePattern)
    }

    interface OnAppLiveTimeListener {
        fun onUpload(openCount: Int, liveTime: Long)
    }

}
