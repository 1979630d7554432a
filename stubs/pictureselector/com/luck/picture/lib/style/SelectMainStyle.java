// Stand-in for PictureSelector's SelectMainStyle (not served by any registry), written from the
// app's callers; only kept, as the system picker has its own look.
package com.luck.picture.lib.style;

public class SelectMainStyle {
    private int selectTextColor;

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }
}
