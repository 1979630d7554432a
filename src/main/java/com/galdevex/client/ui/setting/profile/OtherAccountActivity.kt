/*
 * Screen where the user binds or unbinds a WeChat account. initView registers the app with the
 * WeChat SDK. Clicking the WeChat row then either sends an authorization request, when the current
 * user has no openId, or asks for confirmation before unbinding. Authorization results arrive
 * through WxResultController's observer, and a successful SendAuth response passes its code to the
 * view model's bind. LiveData observers update the account label, the loading state and the
 * toasts, and the result observer is removed in onDestroy.
 */
package com.galdevex.client.ui.setting.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityOtherAccountBinding
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.viewmodel.OtherAccountViewModel
import com.galdevex.client.wxapi.WxResultController
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class OtherAccountActivity : BaseBottomMenuVMActivity<OtherAccountViewModel>() {

    override fun providerVMClass() = OtherAccountViewModel::class.java

    // Inflated on first access, which also sets it as the content view
    private val binding by lazy {
        ActivityOtherAccountBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var api: IWXAPI? = null

    override fun initView() {
        regToWx()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.itemWX.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        binding.itemWX.setOnClickListener {
            // A click that clickEnable rejects does nothing further, so neither authorization nor
            // the dialog starts.
            if (!binding.itemWX.clickEnable()) return@setOnClickListener
            // A null user, or a null or blank openId, counts as unbound, so the click starts
            // authorization; any other value asks whether to unbind.
            if (appViewModel.getUserInfo()?.openId.isNullOrBlank()) {
                goWXAuth()
            } else {
                CommonDialog(R.layout.dialog_unbind_other_account)
                    .setValue("是否要解除微信绑定？", "解绑后将无法使用微信快速登录", "取消", "解绑")
                    .setConfirmClickListener {
                        mViewModel.unbind()
                    }
                    .setCancelClickListener { }
                    .show(supportFragmentManager, "unbind")
            }
        }
        WxResultController.instance.observer {
            // Only SendAuth responses are handled; any other response type, and any error code
            // besides the three listed, is ignored with no toast.
            if (it is SendAuth.Resp) {
                when (it.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // A null code on an OK response skips bind silently.
                        it.code?.run {
                            mViewModel.bind(this)
                        }
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> showToast("绑定取消")
                    BaseResp.ErrCode.ERR_SENT_FAILED -> showToast("绑定失败")
                }
            }
        }
    }

    override fun startObserve() {
        appViewModel.userInfoLiveData.observe(this) {
            // Shows "未绑定" when the emitted user or its openId is null or blank; otherwise it reads
            // wxnick from getUserInfo rather than from the emitted value.
            binding.tvWXAccount.text =
                if (it?.openId.isNullOrBlank()) "未绑定" else appViewModel.getUserInfo()?.wxnick
        }
        mViewModel.bindLiveData.observe(this, object : BaseObserver<Any> {
            // Each callback that follows a loading state calls hideLoading, so the indicator does
            // not stay after success or error.
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: Any?, message: String?) {
                hideLoading()
                showToast("绑定成功")
            }

            override fun onError(errorCode: Any?, message: String?) {
                hideLoading()
                showToast(message)
            }
        })
        mViewModel.unbindLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: Any?, message: String?) {
                hideLoading()
                showToast("解绑成功")
            }

            override fun onError(errorCode: Any?, message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    private fun regToWx() {
        // api is assigned only here, and goWXAuth and the receiver dereference it with !!, so
        // regToWx must run before either.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api!!.registerApp("YOUR_WX_APP_ID")
        // Re-register whenever WeChat asks apps to refresh
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                api!!.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    fun goWXAuth() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "galdevex"
        api!!.sendReq(req)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the auth-result observer attached in initListener.
        WxResultController.instance.removeObserver()
    }
}
