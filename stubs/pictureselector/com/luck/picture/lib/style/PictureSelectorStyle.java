// Stand-in for PictureSelector's PictureSelectorStyle (not served by any registry), written from the
// app's callers. The system picker has its own look, so the style is only kept.
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private SelectMainStyle selectMainStyle;
    private BottomNavBarStyle bottomBarStyle;

    public void setSelectMainStyle(SelectMainStyle selectMainStyle) {
        this.selectMainStyle = selectMainStyle;
    }

    public void setBottomBarStyle(BottomNavBarStyle bottomBarStyle) {
        this.bottomBarStyle = bottomBarStyle;
    }
}
