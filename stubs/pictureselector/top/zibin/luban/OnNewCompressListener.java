// Stand-in for Luban's OnNewCompressListener (PictureSelector's Luban fork, not served by any
// registry), written from the app's callers: results keyed by the source as given to load().
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
