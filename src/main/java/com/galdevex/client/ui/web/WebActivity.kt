/*
 * Hosts a web page in an AgentWeb view whose toolbar shows the page title, and gives page scripts
 * a bridge named "app" that can open the sign-in screen or show a share dialog. initView builds
 * the AgentWeb into the container, stores it in mAgentWeb and registers the bridge. The lifecycle
 * overrides then forward resume, pause and destroy to it. One lazily created ShareHelper serves
 * both the bridge and onActivityResult, so QQ results that reach the activity arrive at the same
 * helper's listener. Share data comes from scripts as JSON, is parsed into ShareBean and is routed
 * to a ShareHelper call for each target.
 */
package com.galdevex.client.ui.web

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.selvenor.base.BaseActivity
import com.selvenor.utils.LogHelper
import com.selvenor.utils.ellipsis
import com.galdevex.client.R
import com.galdevex.client.databinding.ActivityWebBinding
import com.galdevex.client.ui.dialog.ShareKePuDialog
import com.galdevex.client.ui.integral.SignInActivity
import com.galdevex.client.utils.ShareHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.tencent.tauth.Tencent

open class WebActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the first use of
     * binding in initView is what puts the layout on screen.
     */
    private val binding by lazy { ActivityWebBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Stays null if AgentWeb creation throws before apply runs; every later use goes through ?.,
     * so the key listener and lifecycle forwarding are then skipped.
     */
    private var mAgentWeb: AgentWeb? = null


    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        binding.mainToolbar.setBarLeftClickListener {
            // back() returning true means the web history took the step; false, or null when there
            // is no AgentWeb, falls through to the activity's own back handling.
            if (mAgentWeb?.back() != true) {
                onBackPressed()
            }
        }
        val link = intent.getStringExtra("url")
        log("WebActivity: $link")


        //跳转页面
        try {
            val agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(-1, -1)) //父布局，与webview使用相同的 LayoutParams即可
                .useDefaultIndicator()
                .setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        binding.mainToolbar.setMidTitle(title)
                    }

                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)

                    }
                })
                .createAgentWeb()
                .ready()
                .go(link)
                .apply { mAgentWeb = this }
            // Page scripts call AndroidInterface through the name "app", for example
            // app.share(json).
            agentWeb.jsInterfaceHolder.addJavaObject("app", AndroidInterface(this, shareHelper))
        } catch (e: Throwable) {
            // Catching Throwable keeps the activity open with an empty container if setup fails.
            e.printStackTrace()
        }
        mAgentWeb?.webCreator?.webView?.run {
            setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the first ACTION_DOWN of a press is acted on, so repeats and the
                    // matching ACTION_UP do not step back again; with no web history the listener
                    // returns false and the key reaches the activity.
                    if (canGoBack() && event.repeatCount == 0 && event.action == KeyEvent.ACTION_DOWN) {
                        // The event is consumed even when back() fails and the activity finishes.
                        if (!mAgentWeb!!.back()) finish()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    open fun handleAgentWeb(agentWeb: AgentWeb) {}

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb?.webLifeCycle?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy();
        mAgentWeb?.webLifeCycle?.onDestroy()
        mAgentWeb?.clearWebCache()
    }

    private val shareHelper by lazy { ShareHelper(this) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the Tencent SDK hand QQ share results to the listener held by the shared
        // ShareHelper.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareHelper.qqResultListener)
    }

    /**
     * Bridge exposed to the page's scripts under the name "app".
     */
    private class AndroidInterface(val activity: FragmentActivity, val shareHelper: ShareHelper) {

        @JavascriptInterface
        fun jumpIntegral() {
            val intent = Intent(activity, SignInActivity::class.java)
            activity.startActivity(intent)
        }

        @JavascriptInterface
        fun share(content: String?) {

            LogHelper.logD("WebActivity: $content")
            // Null content does nothing; malformed JSON throws inside the try and is only printed,
            // so no dialog appears.
            if (content != null) {
                try {
                    // Fields missing from the JSON end up null in the bean.
                    val bean: ShareBean = Gson().fromJson(content, object : TypeToken<ShareBean>() {}.type)
                    ShareKePuDialog().withAction(object : ShareKePuDialog.Action {
                        override fun doQZone() {
                            // QZone gets longer limits, 200 for the title and 600 for the
                            // description, and no image.
                            shareHelper.shareToQZone(
                                activity, bean.getShareName(200),
                                bean.getShareDesc(600), null, bean.getPageUrl()
                            )
                        }

                        override fun doQQ() {
                            shareHelper.stareToQQ(
                                activity, bean.getShareName(), bean.getShareDesc(), bean.imgUrl, bean.getPageUrl()
                            )
                        }

                        override fun doWX() {
                            // A blank imgUrl shares without a thumbnail, and a blank wxUrl picks a
                            // web share over a mini program; e.g. {"title":"A","wxUrl":"/p"} has
                            // no imgUrl but a non-blank path, so shareMiniProgram runs with a null
                            // image.
                            if (bean.imgUrl.isNullOrBlank()) {
                                if (bean.getMiniProgramPath().isNullOrBlank()) {
                                    shareHelper.shareWebToWX(
                                        bean.getShareName(), bean.getShareDesc(), null, bean.getPageUrl()
                                    )
                                } else {
                                    shareHelper.shareMiniProgram(
                                        bean.getShareName(), bean.getShareDesc(), null, bean.getMiniProgramPath(), bean.getPageUrl()
                                    )
                                }
                            } else {
                                if (bean.getMiniProgramPath().isNullOrBlank()) {
                                    // The share runs only inside the load callback, taking the
                                    // loaded result as its image.
                                    shareHelper.load(bean.imgUrl) {
                                        shareHelper.shareWebToWX(bean.getShareName(), bean.getShareDesc(), it, bean.getPageUrl())
                                    }
                                } else {
                                    shareHelper.load(bean.imgUrl) {
                                        shareHelper.shareMiniProgram(
                                            bean.getShareName(), bean.getShareDesc(), it, bean.getMiniProgramPath(), bean.getPageUrl()
                                        )
                                    }
                                }
                            }
                        }

                        override fun doMoments() {
                            // Same image choice as doWX, without the mini program branch.
                            if (bean.imgUrl.isNullOrBlank()) {
                                shareHelper.shareWebToMoment(
                                    bean.getShareName(), bean.getShareDesc(),
                                    null, bean.getPageUrl()
                                )
                            } else {
                                shareHelper.load(bean.imgUrl) {
                                    shareHelper.shareWebToMoment(bean.getShareName(), bean.getShareDesc(), it, bean.getPageUrl())
                                }
                            }
                        }
                    }).show(activity.supportFragmentManager, "share")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        private data class ShareBean(
            val title: String?,
            val desc: String?,
            val imgUrl: String?,
            val shareUrl: String?,
            val wxUrl: String?,
        ) {
            fun getShareName(maxLength: Int = 30): String {
                // The fallback name applies only when title is null; an empty title is not
                // replaced.
                return title?.ellipsis(maxLength) ?: "康源学苑"
            }

            fun getShareDesc(maxLength: Int = 40): String {
                return desc?.ellipsis(maxLength) ?: "康源学苑"
            }

            fun getPageUrl(): String {
                return shareUrl ?: "https://www.kangyuan.example/"
            }

            fun getMiniProgramPath(): String? {
                // A null or blank value makes doWX use a web share.
                return wxUrl
            }
        }
    }


}
