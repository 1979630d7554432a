/*
 * Base for bottom-anchored dialogs. It builds a styled Dialog, stretches its window to full width
 * at the bottom, and calls initView and then initData once the view exists. Subclasses supply the
 * layout and the setup steps, and may override the style, the window attributes and the cancel
 * behaviour.
 */
package com.selvenor.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.selvenor.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {
    abstract fun getLayoutResId(): Int
    abstract fun initView(view: View)
    abstract fun initData()

    /**
     * The layout is inflated here and again in onCreateView; initView receives the copy from
     * onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LayoutInflater.from(requireContext()).inflate(getLayoutResId(), null)
        val dialog = Dialog(requireContext(), getDialogStyle())
        dialog.setContentView(rootView)
        // One flag sets both back-button cancel and outside-touch cancel, so false blocks both.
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
        // initView runs before initData, so data setup can rely on views already being bound.
        initView(view)
        initData()
    }

    @StyleRes
    open fun getDialogStyle(): Int {
        return R.style.BottomDialogTheme
    }

    /**
     * 设置对话框屏幕布局窗口
     */
    open fun setWindowAttributes(window: Window?) {
        // Full width, content height, pinned to the bottom; a null window is left alone.
        window?.let {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * 点击对话框外部是否自动销毁对话框
     */
    open fun canCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * @param colorId 状态栏颜色ID
     * @param isFits 状态栏是否充满屏幕
     * @param isDark 状态栏是否深色文字
     */
    protected fun setImmersionBar(@ColorRes colorId: Int, isFits: Boolean, isDark: Boolean) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(colorId)
        immersionBar.statusBarDarkFont(isDark)
        immersionBar.fitsSystemWindows(isFits)
        immersionBar.init()
    }
}
