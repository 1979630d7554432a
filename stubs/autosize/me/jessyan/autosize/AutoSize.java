// Stand-in for AndroidAutoSize (JessYan, not served by any registry), written from the app's
// callers: the app starts it, but this stand-in rescales nothing, so layouts keep their own dp sizes.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance();
    }
}
