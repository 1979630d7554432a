// Stand-in for AppUpdate's DownloadManager (not served by any registry), written from the app's
// callers. Downloading and installing an APK from the update server cannot be done here: it keeps
// the settings, and download() logs and reports through the listener that the download failed.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;

public class DownloadManager {
    private static DownloadManager instance;

    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private String apkDescription;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getApkDescription() {
        return apkDescription;
    }

    public void setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        String message = "APK download is not available in this build: " + apkName + " from " + apkUrl;
        if (configuration == null || configuration.isEnableLog()) {
            Log.w("DownloadManager", message);
        }
        if (configuration != null && configuration.getOnDownloadListener() != null) {
            configuration.getOnDownloadListener().error(new UnsupportedOperationException(message));
        }
    }
}
