/*
 * Activity base that, in onCreate, fetches the view model named by providerVMClass from
 * providerOwner's store, then calls startObserve, initData and initListener in that order.
 */
package com.selvenor.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseVMActivity<VM : ViewModel> : BaseActivity() {
    lateinit var mViewModel: VM
        protected set

    abstract fun providerVMClass(): Class<VM>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVM()
        startObserve()
        initData()
        initListener()
    }

    open fun startObserve() {
    }

    abstract fun initData()

    open fun initListener() {
    }

    open fun providerOwner(): ViewModelStoreOwner {
        return this
    }

    /**
     * When providerVMClass returns null, mViewModel stays uninitialised and reading it throws.
     */
    private fun initVM() {
        providerVMClass()?.let {
            mViewModel = ViewModelProvider(providerOwner()).get(it)
            (mViewModel as? BaseViewModel<*>)?.let { lifecycle.addObserver(it) }
        }
    }

    override fun onDestroy() {
        // Models are kept across a configuration change and dropped only when the activity really
        // ends.
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}
