// Stand-in for AndroidPicker's dialog module (gzuliyujiang, not served by any registry), written
// from the app's callers: the colours of the picker dialogs.
package com.github.gzuliyujiang.dialog;

public class DialogColor {
    private int okTextColor = 0xFF0081FF;

    public DialogColor okTextColor(int color) {
        okTextColor = color;
        return this;
    }

    /** The colour of the OK button's text. */
    public int okTextColor() {
        return okTextColor;
    }
}
