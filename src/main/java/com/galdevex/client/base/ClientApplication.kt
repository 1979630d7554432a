/*
 * Application class that stores itself in a static field. At onCreate it sets global dialog
 * colours and the image-preview loader, and it starts the push SDK only after the user agrees.
 * Being kicked offline by IM, or an auth error outside the splash screen, leads to logout. Logout
 * signs out of IM, closes all activities, clears login data and cached view models, then restarts
 * MainActivity with "go" 5 for login or 1 for home.
 */
package com.galdevex.client.base

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import cn.jpush.android.api.JPushInterface

import com.selvenor.utils.ActivityUtils
import com.selvenor.utils.SharedPref
import com.selvenor.utils.ToastUtil
import com.blankj.utilcode.util.ColorUtils
import com.solvinia.base.DanDanApplication
import com.galdevex.client.R
import com.galdevex.client.other.SP_CACHE_ARRAY
import com.galdevex.client.ui.login.LoginHomeActivity
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.splash.SplashActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.github.gzuliyujiang.dialog.DialogColor
import com.github.gzuliyujiang.dialog.DialogConfig
import com.tencent.imsdk.v2.V2TIMSDKListener

import kotlin.properties.Delegates

import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.impl.DefaultMojitoConfig
import net.mikaelzero.mojito.loader.glide.GlideImageLoader
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory

class ClientApplication : DanDanApplication() {

    companion object {
        /**
         * The notNull delegate throws if this is read before onCreate assigns it.
         */
        var instant: ClientApplication by Delegates.notNull()
    }

    /**
     * Persisted through SharedPref under its key, and reads -1 until a value is written.
     */
    var stageCache by SharedPref(this, "ke_pu_stage", -1)

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so code that runs later in startup can reach the instance.
        instant = this
        //初始化全局弹窗
        initDialogConfig()
        //初始化图片预览-全局
        Mojito.initialize(
            GlideImageLoader.with(this),
            SketchImageLoadFactory(),
            object : DefaultMojitoConfig() {
                override fun errorDrawableResId(): Int {
                    return R.drawable.place_holder
                }
            }
        )
    }

    override fun initAfterAgree() {
        // Push setup runs only here, after consent, rather than in onCreate.
        super.initAfterAgree()
        // 关闭 JPush 日志
        JPushInterface.setDebugMode(false)
        // 初始化 JPush 推送
        JPushInterface.init(this)
        // 关闭极光智能推送
        JPushInterface.setSmartPushEnable(this, false)
    }

    private fun initDialogConfig() {
        DialogConfig.setDialogStyle(0)
        DialogConfig.setDialogColor(DialogColor().okTextColor(ColorUtils.getColor(R.color.main_color)))
    }

    /**
     * The JVM system property im.appid, when set, names the IM app id (like api.host for the
     * server); else the placeholder, which initAfterAgree cannot take.
     */
    override val APPID get() = System.getProperty("im.appid") ?: "YOUR_SDK_APP_ID"

    /**
     * The getter builds a new listener object on each read.
     */
    override val v2TIMSDKListener get() = object : V2TIMSDKListener() {
        /**
         * 当前用户被踢下线
         */
        override fun onKickedOffline() {
            ToastUtil.show(this@ClientApplication, "您的账号已在其它设备上登录")
            // Passing false sends MainActivity "go" 1, the home tab, not the login screen.
            logout(false)
        }

    }

    override fun handleAuthError(code: Int?, msg: String?) {
        // Errors while the splash screen is on top are ignored, with no toast and no logout.
        if (ActivityUtils.instance.getTopActivity() !is SplashActivity) {
            ToastUtil.show(this@ClientApplication, msg)
            logout()
        }
    }

    /**
     * Returns false and opens the login screen when the user is not logged in. Callers should stop
     * their action on false.
     */
    fun checkLogin(context: Context): Boolean {
        return if (!isLogin()) {
            context.startActivity(Intent(context, LoginHomeActivity::class.java))
            false
        } else {
            true
        }
    }

    /**
     * Only an explicit true selects login (5). Both false and null go home (1).
     */
    fun logout(goLogin: Boolean? = false) {
        logoutIM()
        ActivityUtils.instance.clearActivity()
        clearLoginCache()
        // Clears every view model in the application store, including the AppViewModel that
        // activities share.
        mViewModelStore?.clear()
        Intent().apply {
            setClass(this@ClientApplication, MainActivity::class.java)
            if (goLogin == true) {
                putExtra("go", 5)
            } else {
                putExtra("go", 1)
            }
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.run(::startActivity)
    }

    fun clearLoginCache() {
        token = ""
        userInfoJsonStr = ""
        appViewModel.clear()
        // Removes each key in SP_CACHE_ARRAY from the "default" preferences and commits them
        // together with one apply.
        getSharedPreferences("default", Context.MODE_PRIVATE).edit().apply {
            SP_CACHE_ARRAY.forEach {
                remove(it)
            }
        }.apply()
    }

    /**
     * Looked up again on each access, so after the store is cleared a fresh instance is returned.
     */
    private val appViewModel: AppViewModel get() = ViewModelProvider(this).get(AppViewModel::class.java)

}
