/*
 * Holds one optional callback that receives WeChat responses. setResultCode calls it and does
 * nothing when none is set.
 */
package com.galdevex.client.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp

class WxResultController {

    companion object {
        val instance: WxResultController
            get() = Holder.instance
    }

    /**
     * Created on first access to Holder, giving one shared instance.
     */
    private object Holder {
        val instance = WxResultController()

    }

    private var observer: ((resp: BaseResp?) -> Unit)? = null


    fun observer(observer: ((resp: BaseResp?) -> Unit)?) {
        this.observer = observer
    }

    fun removeObserver() {
        this.observer = null
    }

    fun setResultCode(resp: BaseResp?) {
        observer?.invoke(resp)
    }

}
