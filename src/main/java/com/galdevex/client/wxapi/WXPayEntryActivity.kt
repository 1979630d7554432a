/*
 * Receives WeChat payment results through IWXAPI.handleIntent and publishes them to the shared
 * PayResultViewModel as PayResult values. A result is posted only for pay responses while
 * doWXResultLiveData holds true, and failures carry a message from getErrorStr. The activity
 * finishes after every response.
 */
package com.galdevex.client.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.galdevex.client.BuildConfig
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PayResult
import com.galdevex.client.viewmodel.PayResultViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val resultViewModel by lazy {
        // Scoped to ClientApplication.instant as the ViewModelStoreOwner, so the instance outlives
        // this activity, which finishes right after each response.
        ViewModelProvider(ClientApplication.instant).get(PayResultViewModel::class.java)
    }


    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because onNewIntent calls handleIntent on the same lateinit field.
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }


    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {

        if(resp != null){
            // A null or false doWXResultLiveData value skips posting, as do non-pay responses. The
            // type check is what makes the PayResp cast below hold.
            if(resp.type == ConstantsAPI.COMMAND_PAY_BY_WX && resultViewModel.doWXResultLiveData.value == true){
                val payResult = resp as PayResp
                if(payResult.errCode ==BaseResp.ErrCode.ERR_OK){
                    // Setting LiveData.value directly requires the main thread, where onCreate and
                    // onNewIntent run.
                    resultViewModel.payResultLiveData.value = PayResult(true, payResult.extData, null)
                }else{
                    resultViewModel.payResultLiveData.value = PayResult(false, payResult.extData, getErrorStr(payResult.errCode))
                }
            }
        }
        finish()
    }

    private fun getErrorStr(code: Int): String{
        // The start value is always replaced, since every path through the when, including else,
        // assigns it. Unrecognised codes get the unknown-error text.
        var error = ""
        when(code){
            BaseResp.ErrCode.ERR_AUTH_DENIED ->{
                error = "认证被否决"
            }
            BaseResp.ErrCode.ERR_BAN ->{
                error = "被屏蔽所有操作，可能由于签名不正确或无权限"
            }
            BaseResp.ErrCode.ERR_COMM ->{
                error = "一般错误"
            }
            BaseResp.ErrCode.ERR_SENT_FAILED ->{
                error = "发送失败"
            }
            BaseResp.ErrCode.ERR_UNSUPPORT ->{
                error = "不支持错误"
            }
            BaseResp.ErrCode.ERR_USER_CANCEL ->{
                error = "用户取消"
            }
            else ->{
                error = "未知异常"
            }
        }

        return error
    }
}
