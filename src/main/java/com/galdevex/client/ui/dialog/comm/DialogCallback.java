package com.galdevex.client.ui.dialog.comm;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * <p>这个是用来给 Dialog 提供用户的需求调整</p>
 *
 */
public interface DialogCallback {
    /**
     * 设置 Dialog 的样式，是否 透明，是否占满 父视图，还是居中
     */
    void setWindowStyle(Window window);

    /**
     * 构建 Dialog 返回
     */
    Dialog bindDialog(Activity activity);
}
