package com.solvinia.widget

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MySmartRefreshLayout : SmartRefreshLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Only the refresh animation runs here. If it starts, the listener is then called directly, and the return
     * value comes from the animation call alone.
     */
    override fun autoRefresh(): Boolean {
        val autoRefreshAnimationOnly = super.autoRefreshAnimationOnly()
        //只播放刷新动画, 再手动通知刷新监听
        if (autoRefreshAnimationOnly) mRefreshListener?.onRefresh(this)
        return autoRefreshAnimationOnly
    }
}
