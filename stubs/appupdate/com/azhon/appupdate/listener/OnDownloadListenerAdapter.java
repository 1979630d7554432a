// Stand-in for AppUpdate's OnDownloadListenerAdapter (not served by any registry), written from the
// app's callers: an open listener whose methods do nothing until overridden.
package com.azhon.appupdate.listener;

public class OnDownloadListenerAdapter {

    public void downloading(int max, int progress) {
    }

    /** Called when the download cannot be done. */
    public void error(Throwable e) {
    }
}
