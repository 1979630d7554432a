package com.galdevex.client.ui.dialog.comm;

import android.view.View;
import android.view.Window;

import com.selvenor.base.BaseDialogFragment;

/**
 * <p>这个是用来给 Dialog 提供用户的需求调整</p>
 *
 */
public interface DialogLayoutCallback {
    /**
     * 设置 Dialog 的样式，是否 透明，是否占满 父视图，还是居中
     */
    void setWindowStyle(Window window);

    /**
     * 绑定布局ID
     */
    int bindLayout();

    /**
     * 设置样式
     */
    int bindTheme();

    /**
     * 初始化控件
     *
     * @param dialogFragment 当前弹出框
     * @param rootView       Dialog 根布局的 View
     */
    void initView(BaseDialogFragment dialogFragment, View rootView);

    /**
     * 取消的时候回调
     */
    void onCancel(BaseDialogFragment dialogFragment);

    /**
     * 取消和确定的时候 回调
     */
    void onDismiss(BaseDialogFragment dialogFragment);
}
