/*
 * Fragment counterpart of the view-model activity base. After initView, onViewCreated fetches the
 * view model and then calls startObserve, initData, initListener and afterListener, so the
 * sequence runs again each time the view is recreated.
 */
package com.selvenor.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.dialog.LoadingDialog

abstract class BaseVMFragment<VM : ViewModel>(layoutRes: Int) : BaseFragment(layoutRes) {
    lateinit var mViewModel: VM
        protected set

    private val loadingDialog by lazy { LoadingDialog() }

    /**
     * Override to share a model held by another owner, such as the host activity; onDestroy clears
     * only this fragment's own store.
     */
    open fun providerOwner(): ViewModelStoreOwner {
        return this
    }

    abstract fun providerVMClass(): Class<VM>?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        startObserve()
        initData()
        initListener()
        afterListener()
    }

    open fun startObserve() {
    }

    abstract fun initData()

    open fun initListener() {
    }

    open fun afterListener(){

    }

    private fun initVM() {
        providerVMClass()?.let {
            mViewModel = ViewModelProvider(providerOwner()).get(it)
            (mViewModel as? BaseViewModel<*>)?.let { lifecycle.addObserver(it) }
        }
    }


    override fun onDestroy() {
        // With no activity attached, the call counts as not changing configuration, so the store
        // is cleared.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
        super.onDestroy()
    }
}
