/*
 * Base for dialog fragments. It builds a styled Dialog, runs initView and then initData once the
 * view exists, and lets other code register dismiss listeners. onDismiss first calls super and
 * then calls each listener in the order it was added.
 */
package com.selvenor.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.selvenor.R

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * 对话框消失的监听器
     */
    private val onDismissListeners: MutableList<DialogInterface.OnDismissListener> by lazy {
        // Created on first use. Listeners accumulate across dismissals, and nothing in this class
        // removes them.
        mutableListOf()
    }

    /**
     * 在数组中添加监听
     *
     * @param onDismissListener 对话框消失监听器
     */
    fun addOnDismissListener(
            onDismissListener: DialogInterface.OnDismissListener
    ): BaseDialogFragment {
        // Returns this so calls can be chained.
        onDismissListeners.add(onDismissListener)
        return this
    }

    abstract fun getLayoutResId(): Int

    abstract fun initView(view: View)

    abstract fun initData()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LayoutInflater.from(requireContext()).inflate(getLayoutResId(), null)
        val dialog = Dialog(requireContext(), getDialogStyle())
        dialog.setContentView(rootView)
        // isCancelable is the fragment-level flag. The dialog flags below take the same value, so
        // false blocks both back-button and outside-touch dismissal.
        isCancelable = canCanceledOnTouchOutside()
        dialog.setCancelable(canCanceledOnTouchOutside())
        dialog.setCanceledOnTouchOutside(canCanceledOnTouchOutside())
        val window = dialog.window
        setWindowAttributes(window)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    /**
     * Defaults to DialogTheme; onCreateDialog uses this value as the Dialog theme.
     */
    @StyleRes
    open fun getDialogStyle(): Int {
        return R.style.DialogTheme
    }

    /**
     * 设置对话框屏幕布局窗口
     */
    open fun setWindowAttributes(window: Window?) {

    }

    /**
     * 点击对话框外部是否自动销毁对话框
     */
    open fun canCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * super runs before the listeners, so the fragment's own dismiss handling finishes first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 对话框消失监听
        doDismiss(dialog)
    }

    /**
     * 对话框消失时触发监听
     */
    open fun doDismiss(dialog: DialogInterface) {
        // 回调
        for (onDismissListener in onDismissListeners) {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog)
            }
        }
    }
}
