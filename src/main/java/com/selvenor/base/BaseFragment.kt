/*
 * Base for layout-backed fragments: it runs initView once the view exists and offers toast, log
 * and loading-dialog helpers. The dialog lives in the child fragment manager under the tag
 * "loading", so it can be found again after the fragment is recreated.
 */
package com.selvenor.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.selvenor.dialog.LoadingDialog
import com.selvenor.utils.LogHelper
import com.selvenor.utils.ToastUtil

abstract class BaseFragment(layoutRes: Int) : Fragment(layoutRes) {

    abstract fun initView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    fun showToast(text: String?) {
        // A null text shows nothing; requireContext throws if the fragment is detached.
        text?.let { ToastUtil.show(requireContext(),it) }
    }

    fun showToast(textRes: Int) {
        ToastUtil.show(requireContext(),getString(textRes))
    }

    private var loadingDialog: LoadingDialog? = null

    /**
     * 显示dialog弹窗
     */
    fun showLoading() {
        if (loadingDialog == null) {
            // Reuse a dialog already registered under the tag before creating one; the dismiss
            // listener clears the field so the next call starts over.
            loadingDialog = childFragmentManager.findFragmentByTag("loading") as? LoadingDialog ?: LoadingDialog()
            loadingDialog?.addOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    loadingDialog = null
                }
            })
        }
        if (loadingDialog != null && !loadingDialog!!.isAdded && !requireActivity().isFinishing){
            // showNow commits at once, so isAdded is already true and a quick second call adds no
            // duplicate.
            loadingDialog?.showNow(childFragmentManager, "loading")
        }
    }

    /**
     * 隐藏dialog
     */
    fun hideLoading() {
        // The isAdded check guards the child fragment manager lookup, which needs an attached
        // fragment.
        if (loadingDialog == null && isAdded) {
            loadingDialog = childFragmentManager.findFragmentByTag("loading") as? LoadingDialog
        }
        if (loadingDialog != null && loadingDialog!!.isAdded) {
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = null
        }
    }

    fun log(msg: String?) {
        LogHelper.logD(msg)
    }

}
