/*
 * Builds a new PictureSelectorStyle on each call. It sets a green select text color on the main
 * screen and the bottom preview button, and a drawable for the selected-count badge.
 */
package com.example.pictureselecter;

import android.graphics.Color;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;

/**
 * @description: PS框架的样式配置
 */
public class PictureSelectorStyleHelper {

    public static PictureSelectorStyle getDefaultStyle() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectTextColor(Color.parseColor("#00C25C"));
        selectorStyle.setSelectMainStyle(selectMainStyle);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewSelectTextColor(Color.parseColor("#00C25C"));
        // Background drawable for the number shown on the bottom bar's selection count.
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.bg_picture_select_num);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);

        return selectorStyle;
    }
}
