/*
 * Starts WeChat or Alipay payments and reports each outcome to a CallBack through an
 * application-scoped PayResultViewModel. For Alipay, the blocking SDK call runs on an IO coroutine
 * and hands its result map to a main-looper Handler, which turns it into a PayResult. For WeChat,
 * the helper only sends the request and marks itself as paying. When the owner resumes, it fetches
 * the order state from GetPayStateViewModel after one second and retries on error. Both paths end
 * in payResultLiveData, whose observer forwards results for the current order number and then
 * clears the value. Destroying the owner removes pending handler work and cancels the Alipay job.
 */
package com.galdevex.client.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alipay.sdk.app.PayTask
import com.selvenor.api.BaseObserver
import com.selvenor.utils.LogHelper
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.AliPayResult
import com.galdevex.client.bean.PayResult
import com.galdevex.client.bean.WXPayBean
import com.galdevex.client.viewmodel.GetPayStateViewModel
import com.galdevex.client.viewmodel.PayResultViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 通用支付辅助：调起微信或支付宝支付，微信支付通过确认支付接口拉取支付状态，
 * 最终支付结果统一通过 [CallBack] 回调给调用方。
 */
class PayHelper(
    val activity: FragmentActivity,
    owner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    callBack: CallBack
) {

    /**
     * Receives the final outcome; loading(true) is called when the state query starts, and
     * loading(false) when it answers or its retries run out.
     */
    interface CallBack {
        fun onSuccess()

        fun onFailed(reason: String?, orderNum: String?)

        fun loading(loading: Boolean)
    }

    private var wxApi: IWXAPI? = null

    /**
     * Message.what tag for Alipay results, also used to drop pending ones on destroy.
     */
    private val SDK_PAY_FLAG = 100

    private var job: Job? = null

    // 处理支付宝SDK返回的同步支付结果
    private val mHandler: Handler by lazy {
        // Bound to the activity's main looper so handleMessage runs on the main thread, where
        // LiveData.value may be set directly.
        @SuppressLint("HandlerLeak")
        object : Handler(activity.mainLooper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == SDK_PAY_FLAG) {
                    try {
                        // The SDK result arrives as a map wrapped in AliPayResult, and any failure
                        // while reading it is reported as a failed PayResult in the catch.
                        @Suppress("UNCHECKED_CAST")
                        val result = AliPayResult(msg.obj as Map<String, String>)
                        val resultStatus = result.resultStatus

                        // 判断resultStatus 为9000则代表支付成功
                        if (resultStatus == "9000") {
                            resultViewModel.payResultLiveData.value =
                                PayResult(true, payOrderNum ?: "", null)
                        } else {
                            // 如果状态非“9000”为失败状态，此时直接使用同步接口的结果，做最终支付结果的展示；
                            resultViewModel.payResultLiveData.value =
                                PayResult(false, payOrderNum ?: "", result.memo)
                        }
                    } catch (e: Exception) {
                        resultViewModel.payResultLiveData.value =
                            PayResult(false, payOrderNum!!, "支付宝未知错误")
                    }
                }
            }
        }
    }

    //拉取确认支付状态的vm；
    private val stateViewModel by lazy { ViewModelProvider(viewModelStoreOwner).get(GetPayStateViewModel::class.java) }

    //微信和支付的支付结果都统一发送出来，和获取确认支付状态的vm发送的支付结果做统一处理；
    private val resultViewModel by lazy { ViewModelProvider(ClientApplication.instant).get(PayResultViewModel::class.java) }

    /**
     * One shared Runnable lets postDelayed and removeCallbacks refer to the same instance; it
     * reads payOrderNum and payType when it runs, not when it is posted.
     */
    private val getPayStateRunnable: Runnable by lazy {
        Runnable {
            stateViewModel.getPayState(payOrderNum, payType)
        }
    }

    /**
     * Set only by wxPay after the request is sent; the Alipay path never sets it.
     */
    private var isPaying = false
    private var payOrderNum: String? = null
    /**
     * 1 for WeChat, 0 for Alipay; passed to the state query.
     */
    private var payType: Int = 0

    init {
        //监听网络请求支付结果的回调；
        resultViewModel.payResultLiveData.observe(owner) {
            it?.let {
                // Any non-null result ends the paying state, but only one whose order number
                // matches the current order reaches the callback.
                isPaying = false
                if (it.orderNum == payOrderNum) {
                    it.orderNum?.let { orderNum ->
                        if (it.status == true) {
                            callBack.onSuccess()
                        } else {
                            callBack.onFailed(it.reason, orderNum)
                        }
                        // The view model lives at application scope, so a kept value would be
                        // redelivered to observers registered later; setting null, which the
                        // observer skips, prevents a repeat.
                        resultViewModel.payResultLiveData.value = null
                    }
                }
            }
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Only a WeChat payment in progress triggers polling when the user comes back to
                // this screen.
                if (isPaying) {
                    callBack.loading(true)
                    //回到前台后延迟一秒拉取订单状态；
                    mHandler.postDelayed(getPayStateRunnable, 1000)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                mHandler.removeMessages(SDK_PAY_FLAG)
                mHandler.removeCallbacks(getPayStateRunnable)
                job?.apply {
                    if (isActive)
                        cancel()
                }
            }
        })

        //监听拉取支付状态的接口；
        stateViewModel.payStateLiveData.observe(owner, object : BaseObserver<Any> {
            // Counts consecutive failed queries: errors at counts 0, 1 and 2 each repost the query
            // one second later, so the fourth failure in a row stops, clears loading and resets
            // the count. isPaying stays true, so the next onResume polls again.
            var retryCount = 0
            override fun onLoading() {
                callBack.loading(true)
            }

            override fun onSuccess(t: Any?, msg: String?) {
                callBack.loading(false)
                retryCount = 0
                // Skips reporting when another result has already cleared isPaying.
                if (isPaying) {
                    isPaying = false
                    resultViewModel.doWXResultLiveData.postValue(false)
                    // Any response other than Boolean true is reported as a failure with an
                    // unknown-result reason.
                    if (t == true) {
                        resultViewModel.payResultLiveData.postValue(
                            PayResult(true, payOrderNum, null)
                        )
                    } else {
                        resultViewModel.payResultLiveData.postValue(
                            PayResult(false, payOrderNum, "支付结果未知")
                        )
                    }
                }
            }

            override fun onError(t: Any?, msg: String?) {
                if (retryCount < 3) {
                    mHandler.postDelayed(getPayStateRunnable, 1000)
                    retryCount++
                } else {
                    callBack.loading(false)
                    retryCount = 0
                }
            }
        })
    }

    fun wxPay(payBean: WXPayBean?) {
        payBean ?: return
        // The API object is created on first use and reused for later payments.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        }
        wxApi?.let { iwxApi ->
            try {
                payType = 1
                val req = PayReq()
                req.appId = payBean.appId
                req.partnerId = payBean.partnerId
                req.prepayId = payBean.prepayId
                req.nonceStr = payBean.nonceStr
                req.timeStamp = payBean.timeStamp
                req.packageValue = payBean.packageValue
                req.sign = payBean.sign
                req.extData = payBean.out_trade_no
                //记录订单号，用于拉取确认支付状态
                payOrderNum = payBean.out_trade_no
                iwxApi.sendReq(req)
                // Set after sendReq so the next onResume starts polling for this order.
                isPaying = true
                resultViewModel.doWXResultLiveData.postValue(true)
            } catch (e: Exception) {
                LogHelper.logE(e.message.toString())
            }
        }
    }

    fun aliPay(orderNum: String?, orderInfo: String?) {
        // A blank order number or order info returns without starting anything or touching the
        // current order.
        if (orderNum.isNullOrBlank() || orderInfo.isNullOrBlank()) return
        payType = 0
        payOrderNum = orderNum
        //支付宝SDK会主动回调同步结果，所以不根据确认支付结果流程处理，支付宝SDK会主动回调同步支付结果，然后把支付结果转换为自定义的PayResult传递给外部监听器；
        job = CoroutineScope(Dispatchers.IO).launch {
            val result = PayTask(activity).payV2(orderInfo, true)
            val msg = Message.obtain()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }
}
