// Stand-in for AndroidAutoSize (JessYan, not served by any registry), written from the app's
// callers: keeps the settings the app makes; nothing reads them, as the stand-in rescales nothing.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean log;
    private boolean useDeviceSize;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public void setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
    }

    public boolean isUseDeviceSize() {
        return useDeviceSize;
    }
}
