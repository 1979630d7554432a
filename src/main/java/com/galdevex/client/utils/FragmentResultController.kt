/*
 * Lets one screen's result reach every other registered key by sending the same Bundle under each
 * request key this controller has remembered on one FragmentManager.
 */
package com.galdevex.client.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner

/**
 * 类似EventBus，让FragmentResult也支持跨屏消息订阅
 * */
class FragmentResultController(private val fragmentManager: FragmentManager) {

    private val keys: MutableSet<String> by lazy { mutableSetOf() }

    /**
     * 返回结果监听
     * */
    fun setFragmentResultListener(
        requestKey: String,
        lifecycleOwner: LifecycleOwner,
        listener: FragmentResultListener
    ) {
        // Keys are kept for the controller's lifetime, and a repeated key is stored only once.
        keys.add(requestKey)
        fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner, listener)
    }

    /**
     * 返回结果信息[result]，[isWithoutSelf]是否跳过[requestKey]本身，默认跳过
     * */
    fun setFragmentResult(requestKey: String, result: Bundle, isWithoutSelf: Boolean = true) {
        // Example: with keys A, B and C and requestKey A, the result goes to B and C, or to all
        // three when isWithoutSelf is false.
        keys.forEach {
            if (isWithoutSelf && it == requestKey) {
            } else {
                fragmentManager.setFragmentResult(it, result)
            }
        }
    }

    /**
     * 返回结果接口，一般配合activity或fragment使用
     * */
    interface FragmentResultControllerItf {
        fun getFragmentResultController(): FragmentResultController
    }
}
