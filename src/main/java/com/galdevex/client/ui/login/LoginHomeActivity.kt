/*
 * Runs the login landing screen, where the user either opens phone login or, after accepting the
 * agreement, starts a WeChat authorization. The auth code that comes back through
 * WxResultController goes to LoginViewModel.wxLogin. A null user in that result leads to phone
 * binding; otherwise the token is checked and an IM signature is requested from IMViewModel. That
 * signature and the user id from AppViewModel log into TUILogin, and only then does MainActivity
 * open with the same "go" extra, while each failure shows a toast and clears the login cache
 * through handleFailed.
 */
package com.galdevex.client.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.databinding.ActivityLoginHomeBinding
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.web.WebActivity
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.IMViewModel
import com.galdevex.client.viewmodel.LoginViewModel
import com.galdevex.client.wxapi.WxResultController
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuicore.TUILogin

class LoginHomeActivity : BaseVMActivity<LoginViewModel>() {

    /**
     * Built from the application instance rather than this activity, so the user id it returns is
     * shared application state and not private to this screen.
     */
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    private val imViewModel by lazy {
        ViewModelProvider(this)[IMViewModel::class.java]
    }

    /**
     * The first access inflates the layout and sets it as the content view, so no view can be used
     * before this binding is touched; initListener is the first to touch it.
     */
    private val binding: ActivityLoginHomeBinding by lazy {
        ActivityLoginHomeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Assigned in regToWx, called from initView; goWXLogin and the broadcast receiver dereference
     * it with !!, so both depend on initView having run first.
     */
    private var api: IWXAPI? = null

    /**
     * Passed on unchanged to LoginActivity, BindPhoneActivity and MainActivity; it stays GO_HOME
     * when the launching intent has no "go" extra.
     */
    private var goExtra = MainActivity.GO_HOME

    override fun providerVMClass() = LoginViewModel::class.java

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initData() {
    }

    override fun initView() {
        goExtra = intent.getIntExtra("go", MainActivity.GO_HOME)
        // 注册微信
        regToWx()
    }

    override fun initListener() {
        // Only SendAuth responses are acted on; an ERR_OK with a null code does nothing, and error
        // codes other than the three listed give no feedback.
        WxResultController.instance.observer {
            when (it) {
                is SendAuth.Resp -> {
                    when (it.errCode) {
                        BaseResp.ErrCode.ERR_SENT_FAILED -> {
                            showToast("登录失败")
                        }

                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            showToast("登录取消")
                        }

                        BaseResp.ErrCode.ERR_OK -> {
                            it.code?.let { code ->
                                log("微信登录code获取成功")
                                mViewModel.wxLogin(code)
                            }
                        }
                    }
                }
            }
        }

        binding.btnPhoneLogin.clickWithTrigger {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("go", goExtra)
            startActivity(intent)
        }

        binding.btnWXLogin.clickWithTrigger {
            // 是否同意协议
            if (!binding.agreementGroup.checkAgreement.isChecked) {
                // 同意协议之后回调
                DialogHelper.showAgreeDialog(this, {
                    // Ticking the box here means a later tap on the button skips the dialog and
                    // calls goWXLogin directly; the decline callback leaves the box unticked.
                    binding.agreementGroup.checkAgreement.isChecked = true
                    goWXLogin()
                }, {
                })
            } else {
                goWXLogin()
            }


        }

        binding.agreementGroup.btnPrivacy.clickWithTrigger {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://www.healthportal.example/privacyAgreement.html")
            startActivity(intent)
        }

        binding.agreementGroup.btnUserAgreement.clickWithTrigger {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://www.healthportal.example/userAgreement.html")
            startActivity(intent)
        }

    }

    override fun startObserve() {
        // The first login stage; its success either ends at phone binding or hands off to the IM
        // stage through doLoginSuccess.
        mViewModel.wxLoginLiveData.observe(this, object : BaseObserver<LoginUserBean?> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: LoginUserBean?, msg: String?) {
                hideLoading()
                // A successful call without user data opens BindPhoneActivity, forwarding msg
                // under the "code" key together with goExtra.
                if (data == null) {
                    val intent = Intent(this@LoginHomeActivity, BindPhoneActivity::class.java)
                    intent.putExtra("code", msg)
                    intent.putExtra("go", goExtra)
                    startActivity(intent)
                } else {
                    doLoginSuccess(data)
                }
            }

            override fun onError(data: LoginUserBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        // The second stage, fed by getIMSign in doLoginSuccess; onLoading is empty, so this stage
        // shows no new loading indicator of its own.
        imViewModel.signLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {
            }

            override fun onSuccess(data: String?, msg: String?) {
                val userId = appViewModel.getUserId()
                // Both the signature and the stored user id must be non-blank; if either is
                // missing, TUILogin is never called and the cached login is cleared.
                if (data.isNullOrBlank() || userId.isNullOrBlank() ) {
                    hideLoading()
                    showToast("获取聊天签名失败")
                    handleFailed()
                    return
                }
                TUILogin.login(userId, data, object : V2TIMCallback {
                    override fun onSuccess() {
                        hideLoading()
                        showToast("登录成功")
                        // The agreement is recorded as accepted only after both the server login
                        // and the chat login have succeeded.
                        ClientApplication.instant.isAgree(true)
                        val intent = Intent(this@LoginHomeActivity, MainActivity::class.java)
                        intent.putExtra("go", goExtra)
                        startActivity(intent)
                        // Finishing here removes the login screen, so going back from MainActivity
                        // does not return to it.
                        finish()
                    }

                    override fun onError(code: Int, desc: String) {
                        hideLoading()
                        showToast("聊天登录失败")
                        handleFailed()
                    }
                })
            }

            override fun onError(data: String?, msg: String?) {
                showToast(msg)
                hideLoading()
                handleFailed()
            }
        })
    }

    /**
     * The same api instance registers once when the screen starts and again on every refresh
     * broadcast the receiver gets.
     */
    private fun regToWx() {
        // 将应用的appId注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api!!.registerApp("YOUR_WX_APP_ID")

        // 监听微信启动广播，重新注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                //将该app注册到微信
                api!!.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }


    /**
     * The result does not come from sendReq; it arrives later through WxResultController and is
     * handled by the observer set up in initListener.
     */
    internal fun goWXLogin() {
        //微信登录
        val req = SendAuth.Req()
        // 授权范围
        req.scope = "snsapi_userinfo"
        req.state = "healthportal"
        api!!.sendReq(req)
    }

    /**
     * A missing or blank token counts as failure even though the request itself succeeded; with a
     * token, userId is sent to getIMSign, whose result arrives in signLiveData.
     */
    private fun doLoginSuccess(data: LoginUserBean?) {
        if (data?.token.isNullOrBlank()) {
            hideLoading()
            showToast("登录失败")
            handleFailed()
        } else {
            // 获取 IM 签名
            imViewModel.getIMSign(data!!.userId)
        }
    }

    /**
     * Called from every failure branch after a server or chat response, so a half-finished login
     * leaves no cached credentials behind.
     */
    internal fun handleFailed() {
        ClientApplication.instant.clearLoginCache()
    }

    /**
     * Drops the WxResultController observer so that authorization responses arriving after this
     * screen is destroyed no longer reach it.
     */
    override fun onDestroy() {
        super.onDestroy()
        WxResultController.instance.removeObserver()
    }

}
