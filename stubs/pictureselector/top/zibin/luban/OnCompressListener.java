// Stand-in for Luban's OnCompressListener (PictureSelector's Luban fork, not served by any
// registry), written from the app's callers: results keyed by the source's index.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(int index, File compressFile);

    void onError(int index, Throwable e);
}
