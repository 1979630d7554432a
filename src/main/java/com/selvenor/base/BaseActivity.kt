/*
 * Base for activities that sets the layout, styles the status bar, registers the activity with
 * ActivityUtils, and can watch the network, hide the soft keyboard on outside taps and show a
 * shared loading dialog. onCreate sets the layout when layoutResId is non-zero, then styles the
 * bars, then calls initView, so subclasses can look up views there. Network callbacks are
 * registered in onResume and removed in onPause only when isCheckNetworkEnabled is true. Both
 * steps use the one lazily created callback object.
 */
package com.selvenor.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.selvenor.R
import com.selvenor.dialog.LoadingDialog
import com.selvenor.utils.ActivityUtils
import com.selvenor.utils.LogHelper
import com.selvenor.utils.ToastUtil
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Zero means no layout is set, which leaves the subclass to call setContentView itself.
     */
    open fun layoutResId(): Int {
        return 0
    }

    private var loadingDialog: LoadingDialog? = null

    private val connectivityManager by lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                this@BaseActivity.onNetworkLost(network)
            }

            override fun onAvailable(network: Network) {
                this@BaseActivity.onNetworkAvailable(network)
            }
        }
    }

    /**
     *  关闭重复打开的页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-root instance started from the launcher with MAIN finishes at once. It skips
        // layout, registration and initView, which leaves the task's existing activities in front.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        if (layoutResId() != 0) {
            setContentView(layoutResId())
        }
        ActivityUtils.instance.addActivity(this)
        window.navigationBarColor = Color.BLACK
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (isCheckNetworkEnabled()) {
            checkNetWork()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isCheckNetworkEnabled()) {
            unCheckNetWork()
        }
    }

    override fun onDestroy() {
        ActivityUtils.instance.removeActivity(this)
        super.onDestroy()
    }

    open fun isCheckNetworkEnabled(): Boolean {
        return false
    }

    private fun checkNetWork() {
        // From API 24 the callback follows the default network; below that, an empty
        // NetworkRequest is requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.requestNetwork(NetworkRequest.Builder().build(), networkCallback)
        }
    }

    private fun unCheckNetWork() {
        // This must be the same instance that checkNetWork registered, which the lazy property
        // provides.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    open fun onNetworkLost(network: Network) {}

    open fun onNetworkAvailable(network: Network) {}

    abstract fun initView()

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open fun initImmersionBar() {
        setImmersionBar(R.color.status_bar_color, true, true)
    }

    /**
     * @param colorId 状态栏颜色ID
     * @param isFits 状态栏是否充满屏幕
     * @param isDark 状态栏是否深色文字
     */
    protected fun setImmersionBar(@ColorRes colorId: Int, isFits: Boolean, isDark: Boolean) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(colorId)
        immersionBar.statusBarDarkFont(isDark)
        immersionBar.fitsSystemWindows(isFits)
        immersionBar.init()
    }

    fun showToast(text: String?) {
        text?.run {
            ToastUtil.show(this@BaseActivity, this)
        }
    }

    fun showToast(@StringRes textRes: Int) {
        ToastUtil.show(this@BaseActivity, getString(textRes))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // The touch is always passed on to super, whether or not the keyboard was hidden.
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(v)) {
                    return super.dispatchTouchEvent(ev)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its window
     * bounds. For example, with the view at (100,200) and size 300x50, a tap at (50,220) gives
     * true; a tap exactly on an edge also counts as outside.
     */
    open fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    fun hideInputMethod(v: View?): Boolean {
        if (v != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
        return false
    }

    /**
     * Reuses a dialog already attached under the "loading" tag. onDismiss is attached only when a
     * reference is newly taken. The reference is cleared on dismiss, so the next call takes a
     * fresh one.
     */
    fun showLoading(onDismiss: (() -> Unit)? = null) {
        if (loadingDialog == null) {
            loadingDialog = supportFragmentManager.findFragmentByTag("loading") as? LoadingDialog ?: LoadingDialog()
            // 对话框消失后释放引用，下次重新创建
            loadingDialog?.addOnDismissListener {
                loadingDialog = null
                onDismiss?.invoke()
            }
        }
        // Skips showing when the dialog is already added or the activity is finishing; showNow
        // adds it synchronously.
        if (loadingDialog?.isAdded == false && !isFinishing) {
            loadingDialog?.showNow(supportFragmentManager, "loading")
        }
    }

    fun hideLoading() {
        // Looks up the tagged dialog when no reference is held, so a dialog attached under that
        // tag can still be dismissed.
        if (loadingDialog == null) {
            loadingDialog = supportFragmentManager.findFragmentByTag("loading") as? LoadingDialog
        }
        if (loadingDialog?.isAdded == true) {
            // Allowing state loss lets this run after onSaveInstanceState.
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    fun log(msg: String?) {
        LogHelper.logD(msg)
    }
}
