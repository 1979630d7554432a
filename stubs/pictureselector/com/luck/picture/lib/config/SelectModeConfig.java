// Stand-in for PictureSelector's SelectModeConfig (not served by any registry), written from the
// app's callers.
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private SelectModeConfig() {
    }
}
