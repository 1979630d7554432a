/*
 * Receives WeChat SDK callbacks: each intent goes to IWXAPI.handleIntent, which calls onReq or
 * onResp here. Responses are first passed to WxResultController's observer, then may produce a
 * toast, and the activity finishes after either callback.
 */
package com.galdevex.client.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvenor.utils.ActivityUtils
import com.selvenor.utils.ToastUtil
import com.galdevex.client.BuildConfig
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.ui.splash.SplashActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before handleIntent runs, here or in onNewIntent, because api is
        // lateinit and onNewIntent reuses this instance.
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this delivery rather than the
        // one that created the activity.
        setIntent(intent)
        api.handleIntent(intent, this)
    }


    override fun onReq(req: BaseReq?) {
        // When ActivityUtils reports not alive, SplashActivity is started before this activity
        // finishes.
        if (!ActivityUtils.instance.isAlive()) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }

        when(req?.type){
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX ->{
            }
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX ->{
            }
        }
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Runs before any toast or finish, so the observer receives every response, null included.
        WxResultController.instance.setResultCode(resp)

        // A null resp gives a null errCode and lands in else. The three named codes show a toast
        // only for SendMessageToWX.Resp, but any other code shows one for every response type.
        when(resp?.errCode){
            BaseResp.ErrCode.ERR_OK ->{
                if(resp is SendMessageToWX.Resp)
                    ToastUtil.show(this, "分享成功")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL ->{
                if(resp is SendMessageToWX.Resp)
                    ToastUtil.show(this, "取消分享")
            }
            BaseResp.ErrCode.ERR_SENT_FAILED ->{
                if(resp is SendMessageToWX.Resp)
                    ToastUtil.show(this, "分享失败")
            }
            else -> {
                ToastUtil.show(this, "操作异常")
            }
        }

        finish()
    }
}
